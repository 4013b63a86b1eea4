package app.core;

/** Makes an instance of a class without running any of its constructors (Gson's UnsafeAllocator). */
public abstract class InstanceAllocator {
    public abstract Object newInstance(Class<?> cls) throws Exception;
}
