package app.core;

import java.lang.reflect.Type;

/**
 * Builds an instance of {@link #rawType} without a constructor, through {@link #allocator} (Gson's
 * last resort in AppWrapper.constructorFor).
 */
public final class ObjectBuilder implements ValueProvider2 {
    public Class<?> rawType;
    public Type type;
    public InstanceAllocator allocator;

    @Override
    public Object provideValue() {
        try {
            return allocator.newInstance(rawType);
        } catch (Exception e) {
            throw new RuntimeException("Unable to invoke no-args constructor for " + type
                    + ". Registering an InstanceCreator with Gson for this type may fix this problem.", e);
        }
    }
}
