package app.core;

import android.content.Context;

/**
 * The launcher's launch service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class LaunchService {
    public final Context context;

    public LaunchService(Context context) {
        this.context = context;
    }
}
