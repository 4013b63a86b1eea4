package app.core;

import android.text.style.TypefaceSpan;

/** Spans that show text in the monospace typeface. */
public final class MonospaceSpans {
    private MonospaceSpans() {
    }

    public static TypefaceSpan create() {
        return new TypefaceSpan("monospace");
    }
}
