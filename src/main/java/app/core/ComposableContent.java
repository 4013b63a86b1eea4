package app.core;

/** The content of a screen of a navigation graph, drawn by the composer. */
public interface ComposableContent {
}
