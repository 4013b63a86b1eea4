package app.core;

import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Text emphasis for dialog content. */
public final class KeywordFilter {
    private KeywordFilter() {
    }

    /** The text set in bold, keeping any spans it already has. */
    public static CharSequence highlight(CharSequence text) {
        SpannableString highlighted = new SpannableString(text);
        highlighted.setSpan(new StyleSpan(Typeface.BOLD), 0, highlighted.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return highlighted;
    }

    /**
     * value unless it is a failed kotlin.Result (Result.getOrNull for Java callers, which see a
     * Result as its raw value). Added by helper onb2.
     */
    public static Object valueOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? null : value;
    }
}
