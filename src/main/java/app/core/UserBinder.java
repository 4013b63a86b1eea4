package app.core;

/** Remembers the app (package and user profile) the home screen opened last. */
public final class UserBinder {
    private volatile UserRef user;

    public void setUser(UserRef user) {
        this.user = user;
    }

    public UserRef getUser() {
        return user;
    }
}
