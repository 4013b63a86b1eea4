package app.core;

/**
 * The day of the month as a number written with at least {@link #minDigits} digits.
 */
public final class DigitsElement {
    public final int minDigits;

    public DigitsElement(int minDigits) {
        this.minDigits = minDigits;
    }
}
