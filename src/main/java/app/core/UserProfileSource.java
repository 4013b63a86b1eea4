package app.core;

import android.os.UserHandle;

/** The device's user profiles, by serial number ({@link UserProfilesImpl}). */
public interface UserProfileSource {
    /** The profile with {@code serial}, or null when there is none. */
    UserHandle userHandleFor(long serial);
}
