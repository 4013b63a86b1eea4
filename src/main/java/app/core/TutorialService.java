package app.core;

import android.content.Context;

/**
 * The launcher's tutorial service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class TutorialService {
    public final Context context;

    public TutorialService(Context context) {
        this.context = context;
    }
}
