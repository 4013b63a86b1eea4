package app.core;

import android.content.Context;

/**
 * The launcher's haptic service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class HapticService {
    public final Context context;

    public HapticService(Context context) {
        this.context = context;
    }
}
