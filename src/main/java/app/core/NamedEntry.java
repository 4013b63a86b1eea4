package app.core;

/** An entry known by its name, e.g. in a list sorted or keyed by it, or found by search. */
public class NamedEntry {
    public final String name;
    /** As a search entry: the item's unique key and its searchable label (null otherwise). */
    public final String key;
    public final EntryLabel label;

    /** The entry as the code that reads its details sees it: the entry itself. */
    public final NamedEntry info = this;

    public NamedEntry(String name) {
        this(name, null, null);
    }

    public NamedEntry(String name, String key, EntryLabel label) {
        this.name = name;
        this.key = key;
        this.label = label;
    }

    public String getName() {
        return name;
    }
}
