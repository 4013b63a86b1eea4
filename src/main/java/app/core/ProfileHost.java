package app.core;

import android.content.Context;
import android.content.pm.LauncherApps;
import android.content.pm.LauncherUserInfo;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import java.util.ArrayList;

/** The profile source backed by the system UserManager: the user profiles the launcher sees. */
public class ProfileHost extends ProfileRegistry {
    public final UserManager userManager;
    /** The user the launcher runs as. */
    public final UserHandle userHandle = Process.myUserHandle();
    /** The user the launcher runs as (the same as {@link #userHandle}). */
    public final UserHandle user = userHandle;
    private final LauncherApps launcherApps;
    /** The serial number of the user the launcher runs as (the form the tables key users by). */
    public final long serial;

    public ProfileHost(Context context) {
        this.userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
        this.launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
        this.serial = userManager != null ? userManager.getSerialNumberForUser(userHandle) : 0L;
    }

    /** The primary user: the launcher's own, which a call with no user falls back to. */
    public final UserHandle primaryUser = userHandle;

    /** The user whose apps the launcher shows now: the launcher's own user. */
    public UserHandle getCurrentUser() {
        return userHandle;
    }

    /** The serial number of the user profile (the form the App table keys users by). */
    public long getUserSerial(UserHandle user) {
        return userManager.getSerialNumberForUser(user);
    }

    /** The same as {@link #getUserSerial}. */
    public long userSerial(UserHandle user) {
        return getUserSerial(user);
    }

    /** The profiles of the current user (the user itself first), as UserHandles. */
    public ArrayList getProfiles() {
        return new ArrayList(userManager.getUserProfiles());
    }

    @Override
    public ArrayList getUserProfiles() {
        return getProfiles();
    }

    public boolean hasProfiles() {
        return !getProfiles().isEmpty();
    }

    /** Whether the handle is the launcher's own user, a private space or another (work) profile. */
    public UserType getUserType(UserHandle handle) {
        if (userHandle.equals(handle)) {
            return UserType.PRIMARY;
        }
        if (Build.VERSION.SDK_INT >= 35 && launcherApps != null) {
            LauncherUserInfo info = launcherApps.getLauncherUserInfo(handle);
            if (info != null && "android.os.usertype.profile.PRIVATE".equals(info.getUserType())) {
                return UserType.PRIVATE_SPACE;
            }
        }
        return UserType.WORK;
    }

    @Override
    public UserHandle getUserHandle(long serial) {
        return userManager.getUserForSerialNumber(serial);
    }

    @Override
    public boolean isWorkEnabled() {
        return getProfiles().size() > 1;
    }

    @Override
    public boolean isPrivateSpaceLocked() {
        for (Object profile : getProfiles()) {
            UserHandle handle = (UserHandle) profile;
            if (getUserType(handle) == UserType.PRIVATE_SPACE && userManager.isQuietModeEnabled(handle)) {
                return true;
            }
        }
        return false;
    }
}
