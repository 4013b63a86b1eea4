/*
 * Holds the same pair as PackageKey but is a separate type, so keys of the two types never compare
 * equal. Equality and hashing use both fields, and toString prints the name and serial joined by
 * '#', for example pkg#0.
 */
package app.core;

/** A package of a user profile (by the profile's serial number). */
public final class PackageUserKey {
    public final String packageName;
    public final long userSerial;

    public PackageUserKey(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }

    @Override
    public boolean equals(Object other) {
        // packageName must not be null, because both equals and hashCode call methods on it.
        return other instanceof PackageUserKey && ((PackageUserKey) other).packageName.equals(packageName)
                && ((PackageUserKey) other).userSerial == userSerial;
    }

    @Override
    public int hashCode() {
        return packageName.hashCode() * 31 + Long.hashCode(userSerial);
    }

    @Override
    public String toString() {
        return packageName + "#" + userSerial;
    }
}
