package app.core;

import android.content.Context;

/** Shares content with other apps through the system's share sheet, started from context. */
public final class ShareHandler {
    public final Context context;

    public ShareHandler(Context context) {
        this.context = context;
    }
}
