package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A screen's content frame that follows the screen's rubber-band drag; its padding keeps it clear of the system bars. */
public class MotionLayoutRubberBandChild extends FrameLayout {
    public MotionLayoutRubberBandChild(Context context) {
        super(context);
    }

    public MotionLayoutRubberBandChild(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
