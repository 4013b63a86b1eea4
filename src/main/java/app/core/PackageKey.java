/*
 * A value key for hash collections such as PackageKeySet. Two keys are equal when their user
 * serials match and their package names are equal or both null. hashCode mixes the same two
 * fields, so equal keys always hash alike.
 */
package app.core;

import java.util.Objects;

/** A package of one user profile: its name and the profile's user serial number. */
public final class PackageKey {
    public final String packageName;
    public final long userSerial;

    public PackageKey(String packageName, long userSerial) {
        this.packageName = packageName;
        this.userSerial = userSerial;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PackageKey)) {
            return false;
        }
        PackageKey key = (PackageKey) other;
        return userSerial == key.userSerial && Objects.equals(packageName, key.packageName);
    }

    @Override
    public int hashCode() {
        // For example, a name hashing to h with serial 5 gives 31 * h + 5, and a null name counts
        // as 0.
        return 31 * Objects.hashCode(packageName) + Long.hashCode(userSerial);
    }

    @Override
    public String toString() {
        return "PackageKey(packageName=" + packageName + ", userSerial=" + userSerial + ')';
    }
}
