package app.core;

/** Turns what the user typed into the form search entries are compared in. */
public interface QueryNormalizer {
}
