package app.core;

import android.os.UserHandle;

/** A package as seen by one user profile: the package name and the profile's UserHandle. */
public final class UserRef {
    public final String packageName;
    public final UserHandle user;
    /** The same as {@link #user}. */
    public final UserHandle handle;

    public UserRef(String packageName, UserHandle user) {
        this.packageName = packageName;
        this.user = user;
        this.handle = user;
    }

    /** The user profile, {@link #user}. */
    public UserHandle getUserHandle() {
        return user;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserRef)) {
            return false;
        }
        UserRef ref = (UserRef) other;
        return java.util.Objects.equals(packageName, ref.packageName) && java.util.Objects.equals(user, ref.user);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(packageName, user);
    }

    @Override
    public String toString() {
        return "UserRef(packageName=" + packageName + ", user=" + user + ')';
    }
}
