package app.core;

/**
 * A screen that dialog and sheet entries of the launcher view model belong to. Entries are matched
 * to screens by identity, so each screen has one instance.
 */
public final class ValueFilter {
    public final String name;

    public ValueFilter(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
