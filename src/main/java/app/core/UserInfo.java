/*
 * Holds a user's id, serial, package, label and account details, where serial is the only field
 * that can be reassigned. resolveFor asks a ProfileSource for the UserHandle matching userId and
 * pairs it with packageName in a new UserRef.
 */
package app.core;

import android.os.UserHandle;

public final class UserInfo implements AccountLike {

    public final long userId;

    /**
     * As the only non-final field, serial may change after construction.
     */
    public long serial;

    public final String packageName;

    public final String label;

    /**
     * If null, this user is a non-managed user.
     */
    public final String accountName;

    public final String accountType;

    /**
     * The parameters take serial before userId, the reverse of the field order, and swapping the
     * two long arguments compiles without error.
     */
    public UserInfo(
        long serial, long userId,
        String packageName, String label,
        String accountName, String accountType) {
        this.serial = serial;
        this.userId = userId;
        this.packageName = packageName;
        this.label = label;
        this.accountName = accountName;
        this.accountType = accountType;
    }

    @Override
    public final String getAccountKey() {
        throw null;
    }

    @Override
    public final UserRef resolveFor(ProfileSource source) {
        UserHandle userHandle = source.getUserHandle(userId);
        return new UserRef(packageName, userHandle);
    }

    /**
     * Whether this is a managed profile account.
     */
    @Override
    public final boolean isManaged() {
        return accountName != null;
    }

    @Override
    public final String getDisplayName() {
        throw null;
    }

}
