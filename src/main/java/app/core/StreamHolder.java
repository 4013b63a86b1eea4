package app.core;

/**
 * A value a lambda shares with the code around it (Kotlin's Ref.ObjectRef): {@link #value} as a
 * {@link DataHolder}; a view or a stream kept under its own name.
 */
public final class StreamHolder extends DataHolder<Object> {
    public Object view;
    public Object stream;
}
