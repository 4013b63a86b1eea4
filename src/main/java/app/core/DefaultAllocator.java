package app.core;

/** The allocator left when no platform hook is there: it cannot allocate. */
public final class DefaultAllocator extends InstanceAllocator {
    @Override
    public Object newInstance(Class<?> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
