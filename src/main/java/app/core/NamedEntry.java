package app.core;

/** An entry known by its name, e.g. in a list sorted or keyed by it. */
public class NamedEntry {
    public final String name;

    public NamedEntry(String name) {
        this.name = name;
    }
}
