package app.core;

/**
 * The popup menu of a home-screen item: the view it is anchored to, how it opens (animated, with
 * a haptic tick) and what runs when it closes.
 */
public final class ItemPopup {
    public ViewAnchor anchor;
    /** The animation it opens with (null: it appears at once). */
    public PopupAnimation animation = PopupAnimator.DEFAULT;
    /** Whether opening it plays a haptic tick. */
    public boolean hapticFeedback;
    /** Runs when the popup closes. */
    public ButtonClickListener onDismiss;
}
