package app.core;

/** A scroll animation of a list: which way it moves, and how its deltas scroll the list. */
public final class ScrollAnimationState {
    public final boolean forwardDirection;
    public final ScrollLogic logic;

    public ScrollAnimationState(boolean forwardDirection, ScrollLogic logic) {
        this.forwardDirection = forwardDirection;
        this.logic = logic;
    }
}
