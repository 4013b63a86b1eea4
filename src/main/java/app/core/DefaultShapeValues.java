/*
 * Constants only, each an EdgeInsets built from one size, rising from 4 at extraSmall to 48 at
 * extraExtraLarge.
 */
package app.core;

/**
 * The corner shapes that {@link Shapes} starts with, from Material 3's shape scale.
 */
public abstract class DefaultShapeValues {
    public static final EdgeInsets extraSmall = new EdgeInsets(4.0f);
    public static final EdgeInsets small = new EdgeInsets(8.0f);
    public static final EdgeInsets medium = new EdgeInsets(12.0f);
    public static final EdgeInsets large = new EdgeInsets(16.0f);
    /**
     * The Increased steps sit between their neighbours: 20 between 16 and 28, and 32 between 28
     * and 48.
     */
    public static final EdgeInsets largeIncreased = new EdgeInsets(20.0f);
    public static final EdgeInsets extraLarge = new EdgeInsets(28.0f);
    public static final EdgeInsets extraLargeIncreased = new EdgeInsets(32.0f);
    public static final EdgeInsets extraExtraLarge = new EdgeInsets(48.0f);
}
