package app.core;

/** Haptic feedback of popups. */
public final class HapticFeedback {
    private HapticFeedback() {
    }

    /** Makes {@code popup} play a haptic tick when it opens. */
    public static void perform(ItemPopup popup) {
        popup.hapticFeedback = true;
    }
}
