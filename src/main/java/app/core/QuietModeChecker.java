package app.core;

import android.os.UserHandle;
import android.os.UserManager;

/** Tells whether a user profile (a work or private profile) is paused. */
public final class QuietModeChecker {
    public final UserManager userManager;

    public QuietModeChecker(UserManager userManager) {
        this.userManager = userManager;
    }

    /** True while {@code user}'s profile is paused; false for a missing profile (null). */
    public boolean isQuietModeEnabled(UserHandle user) {
        return user != null && userManager.isQuietModeEnabled(user);
    }
}
