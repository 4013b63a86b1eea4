/*
 * Gives a touch target's colors, corner radius and elevation, defaulting to a 48 by 48 minimum
 * size and unbounded elevation.
 */
package app.core;

public interface TouchTargetSpec {
    long getBackgroundColor();
    float getCornerRadius();
    default float getMaxElevation() { return Float.MAX_VALUE; }
    long getTintColor();

    default long getMinimumSize() {
        return TypefaceLoader.packSize(48.0f, 48.0f);
    }
}
