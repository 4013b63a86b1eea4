package app.core;

import android.content.Context;

/**
 * The launcher's user profile repository, bound in ModuleRegistry (one instance shared by the
 * whole app) and built from the application context.
 */
public final class UserProfileRepository {
    public final Context context;

    public UserProfileRepository(Context context) {
        this.context = context;
    }
}
