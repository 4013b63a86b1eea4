package app.core;

import android.content.Context;

/**
 * Holds the invites the user sent and accepted, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class InviteRepository {
    public final Context context;

    public InviteRepository(Context context) {
        this.context = context;
    }
}
