package app.core;

import android.content.Context;

/**
 * The launcher's message repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class MessageRepository {
    public final Context context;

    public MessageRepository(Context context) {
        this.context = context;
    }
}
