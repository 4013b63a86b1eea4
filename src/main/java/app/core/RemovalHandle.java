/*
 * Keeps the unregister method found by reflection, the extensions object and the proxy given when
 * registering. remove() calls that method on the extensions with the same proxy.
 */
package app.core;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Removes a listener registered with the window extensions again, with the same proxy. */
public final class RemovalHandle {
    public final Method unregisterMethod;
    public final Object extensions;
    public final Object proxy;

    public RemovalHandle(Method unregisterMethod, Object extensions, Object proxy) {
        this.unregisterMethod = unregisterMethod;
        this.extensions = extensions;
        this.proxy = proxy;
    }

    public void remove() {
        try {
            unregisterMethod.invoke(extensions, proxy);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Errors from access checks or from the method itself both come out as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
