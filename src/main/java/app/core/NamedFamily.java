package app.core;

/** A font family the system has under a name ("serif", "monospace", ...). */
public final class NamedFamily extends FamilySpec {
    public final String name;

    public NamedFamily(String name) {
        this.name = name;
    }
}
