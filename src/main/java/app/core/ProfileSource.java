package app.core;

/**
 * The launcher's profile source, one of the types the dependency graph hands out.
 */
public abstract class ProfileSource {

    /** The handle of the user profile with this serial number, or null if there is none. */
    public abstract android.os.UserHandle getUserHandle(long serial);

    /** Whether the user has profiles besides the launcher's own (a work profile, a private space). */
    public abstract boolean isWorkEnabled();

    /** Whether the private space is locked (in quiet mode). */
    public abstract boolean isPrivateSpaceLocked();
}
