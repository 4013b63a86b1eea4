package app.core;

import android.os.UserManager;

/**
 * A user restriction that keeps the wallpaper from being changed (such as
 * {@link UserManager#DISALLOW_SET_WALLPAPER}); enabled when the device's policy sets it.
 */
public final class WallpaperPolicy implements Toggleable {
    public final UserManager userManager;
    public final String restriction;

    public WallpaperPolicy(UserManager userManager, String restriction) {
        this.userManager = userManager;
        this.restriction = restriction;
    }

    @Override
    public boolean isEnabled() {
        return userManager != null && userManager.hasUserRestriction(restriction);
    }
}
