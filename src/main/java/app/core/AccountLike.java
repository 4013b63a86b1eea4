package app.core;

/** An account of a user profile, as UserInfo describes one. */
public interface AccountLike {
    String getAccountKey();

    /** The package of this account as seen from its profile. */
    UserRef resolveFor(ProfileSource source);

    /** Whether this is a managed (work) profile account. */
    boolean isManaged();

    String getDisplayName();
}
