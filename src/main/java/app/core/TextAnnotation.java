package app.core;

/**
 * An annotation attached to a range of text, such as {@link VerbatimTtsAnnotation}.
 */
public interface TextAnnotation {
}
