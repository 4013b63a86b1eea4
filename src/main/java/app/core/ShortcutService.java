package app.core;

import android.content.Context;

/**
 * The launcher's shortcut service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ShortcutService {
    public final Context context;

    public ShortcutService(Context context) {
        this.context = context;
    }
}
