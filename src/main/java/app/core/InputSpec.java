package app.core;

/** Where new widgets of a widget stack are stored: the stack's id and name, and its host scope, source and settings. */
public final class InputSpec {
    public final Object id;
    public final String name;
    public final Object scope;
    public final Object source;
    public final Object settings;

    public InputSpec(Object id, String name, Object scope, Object source, Object settings) {
        this.id = id;
        this.name = name;
        this.scope = scope;
        this.source = source;
        this.settings = settings;
    }
}
