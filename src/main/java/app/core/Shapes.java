/*
 * Holds eight EdgeInsets sizes, from extraSmall to extraExtraLarge, each taken from
 * DefaultShapeValues; equals, hashCode and toString all read the same eight fields, so adding a
 * size means updating all three to keep equal instances hashing alike.
 */
package app.core;

public final class Shapes {
    public final EdgeInsets extraExtraLarge;
    public final EdgeInsets extraLarge;
    public final EdgeInsets extraLargeIncreased;
    public final EdgeInsets extraSmall;
    public final EdgeInsets large;
    public final EdgeInsets largeIncreased;
    public final EdgeInsets medium;
    public final EdgeInsets small;

    /**
     * Reads the eight static defaults at construction time, so an instance holds whatever
     * DefaultShapeValues held then.
     */
    public Shapes() {
        EdgeInsets extraSmallDefault = DefaultShapeValues.extraSmall;
        EdgeInsets smallDefault = DefaultShapeValues.small;
        EdgeInsets mediumDefault = DefaultShapeValues.medium;
        EdgeInsets largeDefault = DefaultShapeValues.large;
        EdgeInsets extraLargeDefault = DefaultShapeValues.extraLarge;
        EdgeInsets largeIncreasedDefault = DefaultShapeValues.largeIncreased;
        EdgeInsets extraLargeIncreasedDefault = DefaultShapeValues.extraLargeIncreased;
        EdgeInsets extraExtraLargeDefault = DefaultShapeValues.extraExtraLarge;
        extraSmall = extraSmallDefault;
        small = smallDefault;
        medium = mediumDefault;
        large = largeDefault;
        extraLarge = extraLargeDefault;
        largeIncreased = largeIncreasedDefault;
        extraLargeIncreased = extraLargeIncreasedDefault;
        extraExtraLarge = extraExtraLargeDefault;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once; otherwise a non-Shapes argument, including
        // null, fails the instanceof check and returns false.
        if (this != obj) {
            if (obj instanceof Shapes) {
                Shapes shapes = (Shapes) obj;
                // All eight fields must match under ObjectsUtil.areEqual; the first mismatch
                // short-circuits to false.
                if (ObjectsUtil.areEqual(extraSmall, shapes.extraSmall) && ObjectsUtil.areEqual(small, shapes.small) && ObjectsUtil.areEqual(medium, shapes.medium) && ObjectsUtil.areEqual(large, shapes.large) && ObjectsUtil.areEqual(extraLarge, shapes.extraLarge) && ObjectsUtil.areEqual(largeIncreased, shapes.largeIncreased) && ObjectsUtil.areEqual(extraLargeIncreased, shapes.extraLargeIncreased) && ObjectsUtil.areEqual(extraExtraLarge, shapes.extraExtraLarge)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, extraSmall first, multiplying the running sum by
        // 31 before each add: if extraSmall hashes to 1 and small to 2, the first step gives
        // 1*31+2 = 33. Overflow wraps silently.
        return extraExtraLarge.hashCode() + ((extraLargeIncreased.hashCode() + ((largeIncreased.hashCode() + ((extraLarge.hashCode() + ((large.hashCode() + ((medium.hashCode() + ((small.hashCode() + (extraSmall.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // Prints the fields in the order below, which puts largeIncreased before extraLarge,
        // unlike the declaration order.
        StringBuilder sb = new StringBuilder("Shapes(extraSmall=");
        sb.append(extraSmall);
        sb.append(", small=");
        sb.append(small);
        sb.append(", medium=");
        sb.append(medium);
        sb.append(", large=");
        sb.append(large);
        sb.append(", largeIncreased=");
        sb.append(largeIncreased);
        sb.append(", extraLarge=");
        sb.append(extraLarge);
        sb.append(", extralargeIncreased=");
        sb.append(extraLargeIncreased);
        sb.append(", extraExtraLarge=");
        sb.append(extraExtraLarge);
        sb.append(')');
        return sb.toString();
    }
}
