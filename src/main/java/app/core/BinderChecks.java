package app.core;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;

import coil3.network.ConnectivityChecker;
import coil3.network.ConnectivityCheckerKt;

/** Checks and factories of the service and network code. */
public final class BinderChecks {
    private BinderChecks() {
    }

    /** Coil's checker of whether the device is online, for this context. */
    public static ConnectivityChecker create(Context context) {
        return ConnectivityCheckerKt.ConnectivityChecker(context);
    }

    /** Throws NullPointerException for a null binder (Play services' Preconditions). */
    public static IBinder checkBinder(IBinder binder) {
        return Preconditions.checkNotNull(binder);
    }

    /** Throws IllegalStateException with message unless expression holds (Play services' Preconditions). */
    public static void checkState(String message, boolean expression) {
        Preconditions.checkState(expression, message);
    }

    /** Throws IllegalArgumentException for a null or empty string (Play services' Preconditions). */
    public static String requireNonEmpty(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    /** Throws NullPointerException for a null reference (Play services' Preconditions). */
    public static Object checkNotNull(Object reference) {
        return Preconditions.checkNotNull(reference);
    }
}
