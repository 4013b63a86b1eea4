/*
 * Makes an instance of a class without running any of its constructors, by reflectively calling
 * the given allocateInstance method on the given Unsafe object.
 */
package app.core;

import java.lang.reflect.Method;

/** Allocates through sun.misc.Unsafe.allocateInstance. */
public final class UnsafeInstanceAllocator extends InstanceAllocator {
    public final Method allocateInstance;
    public final Object unsafe;

    public UnsafeInstanceAllocator(Method allocateInstance, Object unsafe) {
        this.allocateInstance = allocateInstance;
        this.unsafe = unsafe;
    }

    @Override
    public Object newInstance(Class<?> cls) throws Exception {
        return allocateInstance.invoke(unsafe, cls);
    }
}
