package app.core;

/** A theme's colour override (a Theme row's theme_color_override); {@link NumericFontWeight} is a colour. */
public abstract class FontWeight {
}
