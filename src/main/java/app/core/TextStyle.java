package app.core;

import android.content.Context;

/**
 * Dialog texts as the weather and wellbeing dialog bodies build them (see {@link StringUtils}).
 */
public final class TextStyle {
    private TextStyle() {
    }

    /**
     * Sets the dialog's message from summaryRes (with the setMessage flags given) and returns the
     * text of labelRes, for the button the message explains.
     */
    public static CharSequence formatText(Context context, int summaryRes, DialogBuilder builder, int messageFlags, int labelRes) {
        return StringUtils.labelWithSummary(context, summaryRes, builder, messageFlags, labelRes);
    }

    /** Sets the dialog's title from titleRes and returns the text of messageRes, its message. */
    public static CharSequence loadText(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return StringUtils.headedText(context, titleRes, builder, messageRes);
    }
}
