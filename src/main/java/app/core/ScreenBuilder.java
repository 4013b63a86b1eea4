package app.core;

/** Builds a screen of a navigation graph: its content and the transition it opens with (null: the default one). */
public final class ScreenBuilder {
    public ComposableContent content;
    public SingleArgFunction transition;
}
