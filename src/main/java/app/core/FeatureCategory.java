package app.core;

/**
 * The launcher screens interactions are logged under: {@link #name} is the screen and {@link #id}
 * the screen group.
 */
public enum FeatureCategory {
    ALL_APPS("all_apps", 0),
    ADVANCED("advanced", 1),
    PRODUCTIVITY("productivity", 2),
    THEMES("themes", 3);

    public final String name;
    public final int id;

    FeatureCategory(String name, int id) {
        this.name = name;
        this.id = id;
    }
}
