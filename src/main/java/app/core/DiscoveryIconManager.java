package app.core;

/** Recomputes the icon sizes (when the icon size preference changes). IconSizeManager is one. */
public interface DiscoveryIconManager {
    void updateIconSizes();
}
