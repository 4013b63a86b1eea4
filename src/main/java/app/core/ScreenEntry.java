package app.core;

/**
 * A screen of a navigation graph: its content and the transition it opens with (null: the default
 * one); as an entry of an information screen, known by its {@link #label}.
 */
public class ScreenEntry {
    public final ComposableContent content;
    public final SingleArgFunction transition;
    public final CharSequence label;

    public ScreenEntry(ComposableContent content, SingleArgFunction transition) {
        this.content = content;
        this.transition = transition;
        this.label = null;
    }

    public ScreenEntry(CharSequence label) {
        this.content = null;
        this.transition = null;
        this.label = label;
    }
}
