package app.core;

/**
 * How an accented letter is grouped in the alphabetical index: on its own (DISTINCT, as in Danish
 * or Swedish) or with its base letter (WITH_LETTER, as German umlauts).
 */
public enum AccentGrouping {
    DISTINCT,
    WITH_LETTER
}
