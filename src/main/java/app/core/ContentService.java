package app.core;

import android.content.Context;

/**
 * The launcher's content service, bound in FlowBlock's module (one instance shared by the whole app) and
 * built from the application context.
 */
public final class ContentService {
    public final Context context;

    public ContentService(Context context) {
        this.context = context;
    }
}
