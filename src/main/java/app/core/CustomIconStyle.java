package app.core;

/** An Anycons style whose options the user can customise (shade, line thickness, fill, palette). */
public interface CustomIconStyle {
}
