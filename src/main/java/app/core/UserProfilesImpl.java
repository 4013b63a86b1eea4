/*
 * Resolves profile serial numbers to UserHandles through a UserManager fetched once at
 * construction, and hands that same manager to each QuietModeChecker it creates.
 */
package app.core;

import android.content.Context;
import android.os.UserHandle;
import android.os.UserManager;

/** The device's user profiles through the system's UserManager. */
public final class UserProfilesImpl implements UserProfileSource {
    public final UserManager userManager;

    public UserProfilesImpl(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
    }

    @Override
    public UserHandle userHandleFor(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    public QuietModeChecker quietModeChecker() {
        return new QuietModeChecker(userManager);
    }
}
