package app.core;

import android.os.UserHandle;

/** The device's users as the notification recorder sees them (see {@link AppEnvironment}). */
public interface Environment {
    /** Serial number of user, or -1 when the user is gone. */
    long getUserSerial(UserHandle user);
}
