package app.core;

/**
 * Lays out a screen's content; {@link #bindContent} binds the content views to the current layout
 * again (the debug menu runs it on demand).
 */
public abstract class LayoutHelper {
    public abstract void bindContent();
}
