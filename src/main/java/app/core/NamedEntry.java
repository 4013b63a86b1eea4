package app.core;

/** An entry known by its name, e.g. in a list sorted or keyed by it. */
public class NamedEntry {
    public final String name;
    /** The entry as the code that reads its details sees it: the entry itself. */
    public final NamedEntry info = this;

    public NamedEntry(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
