package app.core;

/** Text helpers. */
public final class TextConversions {
    private TextConversions() {
    }

    /** The text as a String. */
    public static String toText(CharSequence text) {
        return text.toString();
    }
}
