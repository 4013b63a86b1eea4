package app.core;

/** A theme colour override by its colour ({@link #value}, ARGB). */
public final class NumericFontWeight extends FontWeight {
    public final int value;

    public NumericFontWeight(int value) {
        this.value = value;
    }
}
