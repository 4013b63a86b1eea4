package app.core;

/** A screen of a navigation graph: its content and the transition it opens with (null: the default one). */
public final class ScreenEntry {
    public final ComposableContent content;
    public final SingleArgFunction transition;

    public ScreenEntry(ComposableContent content, SingleArgFunction transition) {
        this.content = content;
        this.transition = transition;
    }
}
