package app.core;

/** Where the typeface of the launcher's UI text comes from. */
public interface TypefaceSource {
}
