package app.core;

import android.content.Context;

/** Text helpers as the dialog lambdas call them. */
public final class TextHelpers {
    private TextHelpers() {
    }

    /** True for null and for text of only whitespace (Kotlin's isNullOrBlank). */
    public static boolean isBlank(Object text) {
        return text == null || text.toString().trim().isEmpty();
    }

    /** A dialog's message headed by a title ({@link StringUtils#headedText}). */
    public static CharSequence titledCause(Context context, int titleRes, DialogBuilder dialog, int messageRes) {
        return StringUtils.headedText(context, titleRes, dialog, messageRes);
    }
}
