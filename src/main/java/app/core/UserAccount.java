package app.core;

/** The user's account at the launcher's account service: its id, and the name shown for it. */
public final class UserAccount {
    public final String id;
    public final String displayName;

    public UserAccount(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }
}
