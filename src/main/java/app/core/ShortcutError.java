package app.core;

import android.os.UserHandle;

/** The launcher activities of a user profile could not be listed; the cause says why. */
public final class ShortcutError extends RuntimeException {
    public final UserHandle user;

    public ShortcutError(UserHandle user, Throwable cause) {
        super("Failed to get activities for user " + user, cause);
        this.user = user;
    }
}
