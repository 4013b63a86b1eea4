package app.core;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

/** Opens links from a screen: the screen's coroutine scope ({@link #context}) and its Android context. */
public final class UriLauncher {
    public final CoroutineScope context;
    public final Context activity;

    public UriLauncher(CoroutineScope context, Context activity) {
        this.context = context;
        this.activity = activity;
    }
}
