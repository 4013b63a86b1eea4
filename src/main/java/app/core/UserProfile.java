package app.core;

/** A user profile of the device (the owner, a work or private profile), by its serial number. */
public class UserProfile {
    public final long serial;

    public UserProfile(long serial) {
        this.serial = serial;
    }
}
