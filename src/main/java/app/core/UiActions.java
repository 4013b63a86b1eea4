package app.core;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function1;

/**
 * Runs an action on a screen (activity, view or fragment) on the main thread: at once when already
 * there, otherwise posted.
 */
public final class UiActions {
    private UiActions() {
    }

    public static void runOn(Object host, Function1<Object, Object> action) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke(host);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> action.invoke(host));
        }
    }
}
