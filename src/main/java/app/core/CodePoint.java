package app.core;

/** One Unicode code point of a text (a surrogate pair counts as one). */
public final class CodePoint {
    public final int value;

    public CodePoint(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CodePoint && ((CodePoint) other).value == value;
    }

    @Override
    public int hashCode() {
        return value;
    }
}
