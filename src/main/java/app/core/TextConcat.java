package app.core;

import android.content.Context;
import android.text.SpannableStringBuilder;

/**
 * Joins string resources with a separator that is itself a string resource (a space, a middle
 * dot, a blank line), keeping the styling of each part.
 */
public final class TextConcat {
    private TextConcat() {
    }

    /**
     * Joins the first two parts and each further part that is not null. Bit 8 of flags drops the
     * third part and bit 16 the fourth.
     */
    public static CharSequence join(Context context, int separatorRes, int firstRes, int secondRes, Integer thirdRes, Integer fourthRes, int flags) {
        CharSequence separator = context.getText(separatorRes);
        SpannableStringBuilder text = new SpannableStringBuilder(context.getText(firstRes));
        text.append(separator).append(context.getText(secondRes));
        Integer third = (flags & 8) != 0 ? null : thirdRes;
        Integer fourth = (flags & 16) != 0 ? null : fourthRes;
        if (third != null) {
            text.append(separator).append(context.getText(third));
        }
        if (fourth != null) {
            text.append(separator).append(context.getText(fourth));
        }
        return text;
    }

    /** {@link #join} under the name callers use. */
    public static CharSequence concatenate(Context context, int separatorRes, int firstRes, int secondRes, Integer thirdRes, Integer fourthRes, int flags) {
        return join(context, separatorRes, firstRes, secondRes, thirdRes, fourthRes, flags);
    }
}
