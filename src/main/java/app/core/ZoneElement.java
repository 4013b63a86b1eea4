package app.core;

/**
 * The time zone's name in a {@link PatternBuilder}, in the given style.
 */
public final class ZoneElement {
    public final ZoneStyle style;

    public ZoneElement(ZoneStyle style) {
        this.style = style;
    }
}
