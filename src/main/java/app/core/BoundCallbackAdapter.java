package app.core;

/**
 * Adds nothing to CallbackAdapterBase beyond passing parentContext through.
 */
public final class BoundCallbackAdapter extends CallbackAdapterBase {
    public BoundCallbackAdapter(ParentContext parentContext) {
        super(parentContext);
    }
}
