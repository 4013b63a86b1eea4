package app.core;

/**
 * Adds nothing to the message builder LazyField beyond passing parentContext through.
 */
public final class BoundCallbackAdapter extends LazyField {
    public BoundCallbackAdapter(ParentContext parentContext) {
        super(parentContext);
    }
}
