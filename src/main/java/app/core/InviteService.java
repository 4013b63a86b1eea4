package app.core;

import android.content.Context;

/**
 * The launcher's invite service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class InviteService {
    public final Context context;

    public InviteService(Context context) {
        this.context = context;
    }
}
