/*
 * Wraps a single int version number as a value object. Ordering, equality, hashing and text form
 * all depend only on that int, so two instances holding the same number compare as zero, are equal
 * and share a hash.
 */
package app.core;

public final class CategoryDatabaseVersion implements Comparable {

    public final int version;

    public CategoryDatabaseVersion(int version) {
        this.version = version;
    }

    /**
     * Builds the text straight from a raw int, and the instance toString delegates here. For
     * example, 3 gives "CategoryDatabaseVersion(version=3)".
     */
    public static String toString(int version) {
        return StringConcat.concat("CategoryDatabaseVersion(version=", version, ")");
    }

    @Override
    public final int compareTo(Object obj) {
        // The argument must be a CategoryDatabaseVersion, because it is cast without a type check,
        // and any other type fails the cast.
        return ObjectsUtil.compare(this.version, ((CategoryDatabaseVersion) obj).version);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof CategoryDatabaseVersion) {
            return this.version == ((CategoryDatabaseVersion) obj).version;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.version);
    }

    @Override
    public final String toString() {
        return toString(this.version);
    }

    public static final CategoryVersionCompanion Companion = new CategoryVersionCompanion();
}
