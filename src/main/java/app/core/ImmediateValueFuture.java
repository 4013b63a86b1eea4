package app.core;

/** A future done from the start with its value. */
public final class ImmediateValueFuture extends PendingFuture {
    /** The future whose value is null, shared by all of them. */
    public static final ImmediateValueFuture NULL = new ImmediateValueFuture(null);

    public ImmediateValueFuture(Object value) {
        set(value);
    }
}
