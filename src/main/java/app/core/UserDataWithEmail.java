/*
 * Pairs user data with an optional email address as a value object. equals and hashCode both use
 * the two fields. userData is expected to be non-null, since its equals and hashCode are called
 * directly.
 */
package app.core;

public final class UserDataWithEmail {
    public final UserData userData;
    public final String emailAddress;

    public UserDataWithEmail(UserData userData, String emailAddress) {
        this.userData = userData;
        this.emailAddress = emailAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UserDataWithEmail) {
                UserDataWithEmail other = (UserDataWithEmail) o;
                return this.userData.equals(other.userData) && ObjectsUtil.areEqual(this.emailAddress, other.emailAddress);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null email hashes as 0; for example, userData hash 2 and email hash 5 give 2*31+5 =
        // 67.
        return (this.emailAddress == null ? 0 : this.emailAddress.hashCode()) + (this.userData.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "NiagaraldUserDataWithEmail(userData=" + this.userData + ", emailAddress=" + this.emailAddress + ")";
    }
}
