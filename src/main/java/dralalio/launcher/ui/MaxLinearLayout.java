/*
 * Caps the width this layout measures itself at to maxWidth, leaving narrower offers and the
 * height as they are.
 */
package dralalio.launcher.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** A LinearLayout that grows no wider than {@link #maxWidth} (480dp unless set). */
public class MaxLinearLayout extends LinearLayout {
    public int maxWidth;

    public MaxLinearLayout(Context context) {
        this(context, null);
    }

    public MaxLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxWidth = Math.round(480 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        if (width > maxWidth) {
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            // A wider offer is cut to maxWidth, keeping EXACTLY or AT_MOST; UNSPECIFIED becomes
            // AT_MOST so the cap still holds, e.g. 1080px offered at density 2 gives 960px.
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth,
                    mode == View.MeasureSpec.UNSPECIFIED ? View.MeasureSpec.AT_MOST : mode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
