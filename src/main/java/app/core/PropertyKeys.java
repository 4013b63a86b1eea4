package app.core;

import android.graphics.ColorFilter;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * A set of JSON names a Lottie parser looks for (Lottie's JsonReader.Options), and the Lottie
 * property keys that value callbacks are registered under.
 */
public final class PropertyKeys {
    public static final PointF POINT = LottieProperty.POSITION;
    public static final ColorFilter COLOR_FILTER = LottieProperty.COLOR_FILTER;
    public static final Float BLUR_RADIUS = LottieProperty.BLUR_RADIUS;
    /** A rectangle's size, position and corner radius. */
    public static final PointF END_POINT = LottieProperty.RECTANGLE_SIZE;
    public static final PointF START_POINT = LottieProperty.POSITION;
    public static final Float CORNER_RADIUS = LottieProperty.CORNER_RADIUS;

    public final String[] names;
    public final JsonReader.Options options;

    private PropertyKeys(String[] names) {
        this.names = names;
        this.options = JsonReader.Options.of(names);
    }

    public static PropertyKeys of(String... names) {
        return new PropertyKeys(names);
    }
}
