/*
 * Handles every call made on a dynamic proxy that stands in for the window extensions'
 * one-argument Consumer: accept passes its argument to the callback, the Object methods are
 * answered locally, and any other call throws.
 */
package app.core;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * The listener registered with the window extensions, as a proxy of their Consumer interface:
 * each accepted layout info goes to the callback.
 */
public final class WindowLayoutHandler implements InvocationHandler {
    public final PolymorphicScopeImpl tracker;
    public final LayoutInfoCallback callback;

    public WindowLayoutHandler(PolymorphicScopeImpl tracker, LayoutInfoCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // A no-argument call can pass null args, so null counts as zero arguments.
        int count = args == null ? 0 : args.length;
        if (name.equals("accept") && count == 1) {
            callback.onLayoutInfo(args[0]);
            return null;
        }
        if (name.equals("equals") && count == 1) {
            // Equality is by proxy identity, so only this same proxy instance matches when the
            // extensions remove a listener.
            return proxy == args[0];
        }
        if (name.equals("hashCode") && count == 0) {
            // Two proxies for one callback hash alike yet stay unequal, which still keeps the
            // equals/hashCode contract.
            return System.identityHashCode(callback);
        }
        if (name.equals("toString") && count == 0) {
            return callback.toString();
        }
        throw new UnsupportedOperationException("Unexpected method call " + name);
    }
}
