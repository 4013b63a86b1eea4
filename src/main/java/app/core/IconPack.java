package app.core;

/**
 * A theme's icon pack (system icons or an installed pack), as ThemeAttributes compares it.
 * Concrete kinds define equality.
 */
public abstract class IconPack {
}
