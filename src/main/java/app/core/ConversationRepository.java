package app.core;

import android.content.Context;

/**
 * The launcher's conversation repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class ConversationRepository {
    public final Context context;

    public ConversationRepository(Context context) {
        this.context = context;
    }
}
