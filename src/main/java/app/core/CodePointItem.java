package app.core;

/** One Unicode code point of a text. */
public final class CodePointItem {
    public final int codePoint;

    public CodePointItem(int codePoint) {
        this.codePoint = codePoint;
    }
}
