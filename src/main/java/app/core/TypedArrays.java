package app.core;

import android.content.res.TypedArray;

/** Checks on styled attributes. */
public final class TypedArrays {
    private TypedArrays() {
    }

    /** Throws when the attribute at index has no value in the theme. */
    public static void check(TypedArray array, int index) {
        if (!array.hasValue(index)) {
            throw new IllegalArgumentException("Attribute not defined in set.");
        }
    }
}
