package app.core;

/** The animations popups open with. */
public final class PopupAnimator {
    /** The standard one: from 80% of its size, in 150 ms. */
    public static final PopupAnimation DEFAULT = new PopupAnimation(0.8f, 150L);

    private PopupAnimator() {
    }

    /** Whether {@code popup} opens with the standard animation ({@code animated}) or at once. */
    public static void setOpen(ItemPopup popup, boolean animated) {
        popup.animation = animated ? DEFAULT : null;
    }
}
