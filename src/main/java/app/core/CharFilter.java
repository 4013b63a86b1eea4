package app.core;

/**
 * Says which characters of a text are kept.
 */
public interface CharFilter {
    boolean keep(char c);
}
