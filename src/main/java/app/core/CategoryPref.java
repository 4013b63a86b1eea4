package app.core;

/**
 * A heading that starts a group of settings entries.
 */
public final class CategoryPref {
    public final String key;
    public int titleRes;

    public CategoryPref(String key) {
        this.key = key;
    }
}
