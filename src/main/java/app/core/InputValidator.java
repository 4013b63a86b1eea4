package app.core;

/**
 * Checks the text typed into an input dialog: {@code invoke(text)} returns the error to show under
 * the field, or null when the text is acceptable.
 */
public interface InputValidator extends ActionFunction {
}
