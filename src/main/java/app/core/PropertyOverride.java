/*
 * A value object for one Lottie override, compared by all three of its parts, so that equal
 * overrides match one another.
 */
package app.core;

/** Sets a Lottie property to value on the layers keyPath matches. */
public final class PropertyOverride {
    public final Object property;
    public final PathKey keyPath;
    public final Object value;

    public PropertyOverride(Object property, PathKey keyPath, Object value) {
        this.property = property;
        this.keyPath = keyPath;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof PropertyOverride)) {
            return false;
        }
        PropertyOverride o = (PropertyOverride) other;
        // property is compared by reference, while keyPath and value are compared with equals;
        // value may be null.
        return property == o.property && keyPath.equals(o.keyPath) && java.util.Objects.equals(value, o.value);
    }

    @Override
    public int hashCode() {
        // property is left out of the hash. Overrides that are equal still share keyPath and
        // value, so their hashes still match.
        return java.util.Objects.hash(keyPath, value);
    }
}
