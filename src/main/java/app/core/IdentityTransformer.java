package app.core;

/** ValueTransformer that returns the input as-is. */
public final class IdentityTransformer implements ValueTransformer {
    /**
     * Returns the same instance, so the caller gets back the box it passed.
     */
    @Override
    public final ValueBox transform(ValueBox value) {
        return value;
    }
}
