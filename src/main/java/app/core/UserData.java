package app.core;

/**
 * The signed-in Niagarald account's user data (see UserDataWithEmail), identified by the account's
 * user id.
 */
public final class UserData {
    public final String userId;

    public UserData(String userId) {
        this.userId = userId;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof UserData && userId.equals(((UserData) other).userId);
    }

    @Override
    public int hashCode() {
        return userId.hashCode();
    }

    @Override
    public String toString() {
        return "NiagaraldUserData(userId=" + userId + ")";
    }

    /** The stored text of this user data, when read from one. */
    public UserContent content;
}
