package app.core;

import android.content.Context;

/**
 * The launcher's about service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class AboutService {
    public final Context context;

    public AboutService(Context context) {
        this.context = context;
    }
}
