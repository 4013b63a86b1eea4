package app.core;

/** Holds the icon pack repository ({@link IconPackRepository}) a screen reads the icon pack in use from. */
public final class IconPackHolder {
    public final Object repository;

    public IconPackHolder(Object repository) {
        this.repository = repository;
    }
}
