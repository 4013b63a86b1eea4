/*
 * Wraps a reference to a factory that turns a Context into a coil3 ConnectivityChecker as a
 * one-argument function. invoke casts its argument to Context and delegates to
 * BinderChecks.create, so any other argument type fails with ClassCastException.
 */
package app.core;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ConnectivityCheckerFunction extends FunctionReferenceImpl implements Function1 {
    public static final ConnectivityCheckerFunction CONNECTIVITY_CHECKER = new ConnectivityCheckerFunction(1, BinderChecks.class, "ConnectivityChecker", "ConnectivityChecker(Landroid/content/Context;)Lcoil3/network/ConnectivityChecker;", 1);

    @Override
    public final Object invoke(Object obj) {
        return BinderChecks.create((Context) obj);
    }

    public ConnectivityCheckerFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
