package app.core;

import android.content.Context;

/**
 * The launcher's ad service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class AdService {
    public final Context context;

    public AdService(Context context) {
        this.context = context;
    }
}
