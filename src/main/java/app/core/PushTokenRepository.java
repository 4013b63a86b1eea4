package app.core;

import android.content.Context;

/**
 * The launcher's push token repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class PushTokenRepository {
    public final Context context;

    public PushTokenRepository(Context context) {
        this.context = context;
    }
}
