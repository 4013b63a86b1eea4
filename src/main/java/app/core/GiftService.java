package app.core;

import android.content.Context;

/**
 * The launcher's gift service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class GiftService {
    public final Context context;

    public GiftService(Context context) {
        this.context = context;
    }
}
