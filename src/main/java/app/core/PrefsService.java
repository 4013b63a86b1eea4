package app.core;

import android.content.Context;

/**
 * The launcher's preferences service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class PrefsService {
    public final Context context;

    public PrefsService(Context context) {
        this.context = context;
    }
}
