package app.core;

import android.content.Context;

/**
 * The signed-in user's account data, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class UserAccountRepository {
    public final Context context;

    public UserAccountRepository(Context context) {
        this.context = context;
    }
}
