package app.core;

import android.content.Context;

/**
 * The launcher's contact repository, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context.
 */
public final class ContactRepository {
    public final Context context;

    public ContactRepository(Context context) {
        this.context = context;
    }
}
