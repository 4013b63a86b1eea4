package app.core;

import android.graphics.Typeface;

/** The typeface used when no font of a family can be loaded: the system default of the weight and style asked for. */
public final class FallbackResolver {

    public Typeface resolve(TypefaceRequest request) {
        return Typeface.create(Typeface.DEFAULT, request.weight.value, request.style == 1);
    }
}
