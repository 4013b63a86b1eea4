/*
 * Stand-in for ModernAndroidPreferences' ModernSeekBar (de.maxr1998:modernandroidpreferences, an
 * AAR not among this build's dependencies). Only what the launcher's code uses is declared: a
 * SeekBar that marks a default position, as the real ModernSeekBar does.
 */
package de.Maxr1998.modernpreferences.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** A SeekBar with a tick at its default position. */
public class ModernSeekBar extends SeekBar {
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int defaultValue = -1;

    public ModernSeekBar(Context context) {
        super(context);
    }

    public ModernSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Marks {@code value} (a progress step) as the default position; -1 for none. */
    public void setDefault(int value) {
        defaultValue = value;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (defaultValue >= 0 && getMax() > 0) {
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            float x = getPaddingLeft() + width * defaultValue / (float) getMax();
            tickPaint.setColor(getCurrentTextColorOrGray());
            canvas.drawCircle(x, getHeight() / 2f, getResources().getDisplayMetrics().density * 2f, tickPaint);
        }
    }

    private int getCurrentTextColorOrGray() {
        return getProgressTintList() != null ? getProgressTintList().getDefaultColor() : 0xFF808080;
    }
}
