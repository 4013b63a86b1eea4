package app.core;

import android.content.Context;

/** Texts of alert dialogs that also fill a part of the dialog they are for. */
public final class DialogTexts {
    private DialogTexts() {
    }

    /**
     * Sets the dialog's message from {@code messageRes} (with the setMessage flags given) and
     * returns the text of {@code labelRes}, for the button the message explains.
     */
    public static CharSequence pickText(Context context, int messageRes, DialogBuilder builder, int messageFlags, int labelRes) {
        return StringUtils.labelWithSummary(context, messageRes, builder, messageFlags, labelRes);
    }

    /** Sets the dialog's title from {@code titleRes} and returns the text of {@code messageRes}. */
    public static CharSequence formatText(Context context, int titleRes, DialogBuilder builder, int messageRes) {
        return StringUtils.headedText(context, titleRes, builder, messageRes);
    }
}
