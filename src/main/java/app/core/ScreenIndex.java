package app.core;

/**
 * Where a row is shown: the screen (an activity) it belongs to.
 */
public final class ScreenIndex {
    public final Object scope;

    public ScreenIndex(Object scope) {
        this.scope = scope;
    }
}
