package app.core;

/**
 * What a sheet's block button does; ADD adds an entry (a font, a file) to the sheet's list.
 */
public enum ButtonType {
    ADD
}
