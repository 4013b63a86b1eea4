package app.core;

import android.content.Context;

/** Gives the context whose cache directory a cache lives under. */
public final class CacheDirProvider {
    public final Context context;

    public CacheDirProvider(Context context) {
        this.context = context;
    }
}
