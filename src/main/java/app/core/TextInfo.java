package app.core;

/** A text a content view shows (LambdaDispatcher 14 puts it in the view's text). */
public class TextInfo {
    public final CharSequence text;

    public TextInfo(CharSequence text) {
        this.text = text;
    }
}
