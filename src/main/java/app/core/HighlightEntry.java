package app.core;

/**
 * What a highlighted panel of the purchase screen offers (its value: the product or offer the
 * purchase controller acts for when the panel is tapped).
 */
public final class HighlightEntry {
    public final Object value;

    public HighlightEntry(Object value) {
        this.value = value;
    }
}
