package app.core;

import android.graphics.Typeface;

/**
 * The platform's typefaces: the shared {@link TypefaceFactoryImpl}, and typefaces of the system's
 * font families by weight and style (0 normal, 1 italic).
 */
public final class TypefaceFactory {
    public TypefaceFactory() {
    }

    public static final TypefaceFactoryImpl instance = new TypefaceFactoryImpl();

    /** The system family of this name ("serif", "monospace", ...) in the weight and style. */
    public Typeface createNamed(NamedFamily family, WeightSpec weight, int style) {
        return Typeface.create(Typeface.create(family.name, Typeface.NORMAL), weight.value, style == 1);
    }

    /** The system's default family in the weight and style. */
    public Typeface createDefault(WeightSpec weight, int style) {
        return Typeface.create(Typeface.DEFAULT, weight.value, style == 1);
    }
}
