package app.core;

import android.view.HapticFeedbackConstants;

/**
 * Which feedback an {@link Animation} plays: 3 a press, 4 a release, 5 a move onto a new item,
 * 6 the end of a gesture; given as a HapticFeedbackConstants value by {@link #feedbackConstant}.
 */
public final class AnimationSpec {
    public final int kind;

    public AnimationSpec(int kind) {
        this.kind = kind;
    }

    public int feedbackConstant() {
        switch (kind) {
            case 3:
                return HapticFeedbackConstants.VIRTUAL_KEY;
            case 4:
                return HapticFeedbackConstants.VIRTUAL_KEY_RELEASE;
            case 5:
                return HapticFeedbackConstants.CLOCK_TICK;
            default:
                return HapticFeedbackConstants.GESTURE_END;
        }
    }
}
