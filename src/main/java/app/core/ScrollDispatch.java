package app.core;

/** Where the deltas of a scroll animation are dispatched: the list's scrolling ({@link #logic}). */
public final class ScrollDispatch {
    public final ScrollLogic logic;

    public ScrollDispatch(ScrollLogic logic) {
        this.logic = logic;
    }
}
