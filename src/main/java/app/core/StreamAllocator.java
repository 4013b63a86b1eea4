/*
 * Creates instances of a class by calling a reflected static method with that class and the
 * constructor id stored at construction.
 */
package app.core;

import java.lang.reflect.Method;

/** Allocates through ObjectStreamClass.newInstance(Class, int constructorId) (older Android). */
public final class StreamAllocator extends InstanceAllocator {
    public final int constructorId;
    public final Method newInstance;

    public StreamAllocator(int constructorId, Method newInstance) {
        this.constructorId = constructorId;
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class<?> cls) throws Exception {
        // The receiver is null because the method is static; the id is boxed for the reflective
        // call.
        return newInstance.invoke(null, cls, Integer.valueOf(constructorId));
    }
}
