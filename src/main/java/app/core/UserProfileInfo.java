package app.core;

import android.os.UserHandle;

/** A user profile as the App table keys it: its serial number ({@link #id}) and handle. */
public final class UserProfileInfo {
    public final long id;
    public final UserHandle user;

    public UserProfileInfo(long id, UserHandle user) {
        this.id = id;
        this.user = user;
    }
}
