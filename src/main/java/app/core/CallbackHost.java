package app.core;

import android.os.Handler;

/** Something that posts work for later on {@link #holder}, the handler of its thread. */
public class CallbackHost {
    public final Handler holder;

    public CallbackHost(Handler holder) {
        this.holder = holder;
    }
}
