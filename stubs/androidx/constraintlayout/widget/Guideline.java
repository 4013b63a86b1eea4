package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for ConstraintLayout's Guideline (constraintlayout 2.x does not link with this build's
 * aapt): an invisible view holding its offset from the start or the end of its parent.
 */
public class Guideline extends View {
    public int guideBegin = -1;
    public int guideEnd = -1;

    public Guideline(Context context) {
        super(context);
        setVisibility(View.GONE);
    }

    /** Inflated from a layout. */
    public Guideline(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public void setGuidelineBegin(int margin) {
        guideBegin = margin;
        guideEnd = -1;
        requestLayout();
    }

    public void setGuidelineEnd(int margin) {
        guideEnd = margin;
        guideBegin = -1;
        requestLayout();
    }
}
