package app.core;

import android.content.Context;

/** Formatted texts whose arguments keep their text styles ({@link TextFormatter#format}). */
public final class StyledStrings {
    private StyledStrings() {
    }

    public static CharSequence format(Context context, int formatRes, StyledArg[] args) {
        return TextFormatter.format(context, formatRes, (Object[]) args);
    }
}
