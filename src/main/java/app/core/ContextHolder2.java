package app.core;

import android.content.Context;

/** Holds the context the open-app button label (ContinuationTask 22) is built with. */
public final class ContextHolder2 {
    public final Context context;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
