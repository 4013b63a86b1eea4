package app.core;

/**
 * Supplies a piece of text.
 */
public interface TextProvider {
    String getValue();
}
