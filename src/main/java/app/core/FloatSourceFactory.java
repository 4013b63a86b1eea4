package app.core;

/**
 * Makes {@link FloatSource} values.
 */
public abstract class FloatSourceFactory {
    /** Density 1 and font scale 1, for layers not yet attached to a screen. */
    public static FloatSource createDefault() {
        return create(1.0f, 1.0f);
    }

    public static FloatSource create(final float density, final float fontScale) {
        return new FloatSource() {
            @Override
            public float getValue() {
                return density;
            }

            @Override
            public float getScale() {
                return fontScale;
            }
        };
    }
}
