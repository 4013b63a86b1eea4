package app.core;

/** A text decoration (bit mask: 1 underline, 2 line-through), as restored by its saver. */
public final class FlagsValue {
    public final int value;

    public FlagsValue(int value) {
        this.value = value;
    }
}
