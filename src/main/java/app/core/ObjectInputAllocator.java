/*
 * Invokes the stored reflected static method with a null receiver, the class to build and
 * Object.class; exceptions from invoke reach the caller.
 */
package app.core;

import java.lang.reflect.Method;

/** Allocates through ObjectInputStream.newInstance(Class, Class) (oldest Android). */
public final class ObjectInputAllocator extends InstanceAllocator {
    public final Method newInstance;

    public ObjectInputAllocator(Method newInstance) {
        this.newInstance = newInstance;
    }

    @Override
    public Object newInstance(Class<?> cls) throws Exception {
        return newInstance.invoke(null, cls, Object.class);
    }
}
