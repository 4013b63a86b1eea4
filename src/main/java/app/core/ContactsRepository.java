package app.core;

import android.content.Context;

/**
 * Reads the device's contacts for the launcher, bound in the app module (ActionDispatcher4 case 20: one instance shared by the whole app)
 * and built from the application context.
 */
public final class ContactsRepository {
    public final Context context;

    public ContactsRepository(Context context) {
        this.context = context;
    }
}
