package app.core;

/** The action a content page offers (its button). */
public interface ContentAction {
}
