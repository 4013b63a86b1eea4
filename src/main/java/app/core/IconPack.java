package app.core;

/**
 * A theme's icon pack (system icons or an installed pack), as ThemeAttributes compares it.
 * Concrete kinds define equality.
 */
public abstract class IconPack {
    /** Finds packs by id. */
    public static final IconPackRegistry Companion = IconPackRegistry.INSTANCE;

    /**
     * The id the pack is stored under (the icon pack setting, a theme's icon pack package name):
     * the package of an installed pack, an Anycons id, or null for the system icons.
     */
    public abstract String name();
}
