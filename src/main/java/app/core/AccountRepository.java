package app.core;

import android.content.Context;

/**
 * The launcher's account repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class AccountRepository {
    public final Context context;

    public AccountRepository(Context context) {
        this.context = context;
    }
}
