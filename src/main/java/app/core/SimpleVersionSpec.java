/*
 * Holds a four-part version and compares it by value, so equal versions work as map keys or in
 * sets.
 */
package app.core;

/**
 * A version of four numbers (as 1.0.6.0); two are the same version when all four are equal.
 */
public final class SimpleVersionSpec implements VersionSpec {
    public final int major;
    public final int minor;
    public final int patch;
    public final int build;

    public SimpleVersionSpec(int major, int minor, int patch, int build) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.build = build;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof SimpleVersionSpec)) {
            return false;
        }
        SimpleVersionSpec version = (SimpleVersionSpec) other;
        return major == version.major && minor == version.minor && patch == version.patch && build == version.build;
    }

    @Override
    public int hashCode() {
        return ((major * 31 + minor) * 31 + patch) * 31 + build;
    }

    @Override
    public String toString() {
        // Prints the dotted form, e.g. 1.0.6.0.
        return major + "." + minor + "." + patch + "." + build;
    }
}
