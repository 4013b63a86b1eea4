package app.core;

import android.os.UserHandle;

import java.util.HashSet;
import java.util.Set;

/**
 * The user profiles as the app list keys them: each profile's serial number, and which profiles
 * are private spaces.
 */
public final class UserSource {
    private final ProfileHost profiles;

    public UserSource(ProfileHost profiles) {
        this.profiles = profiles;
    }

    public long serialOf(UserHandle user) {
        return profiles.getUserSerial(user);
    }

    public Set<UserHandle> privateSpaceUsers() {
        Set<UserHandle> users = new HashSet<>();
        for (Object profile : profiles.getProfiles()) {
            UserHandle user = (UserHandle) profile;
            if (profiles.getUserType(user) == UserType.PRIVATE_SPACE) {
                users.add(user);
            }
        }
        return users;
    }
}
