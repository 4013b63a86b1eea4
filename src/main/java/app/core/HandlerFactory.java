package app.core;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

/** Handlers whose messages are not held back by the Looper's sync barriers (vsync). */
public final class HandlerFactory {
    private HandlerFactory() {
    }

    /** An asynchronous Handler on looper (AndroidX HandlerCompat.createAsync). */
    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
