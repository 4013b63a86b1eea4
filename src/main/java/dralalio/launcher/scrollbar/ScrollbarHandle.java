/*
 * Draws the selected section's label centred in a filled circle that fits the view's smaller side.
 * setCurrentSection is the only way the section changes, and it sets visibility and asks for a
 * redraw in the same call.
 */
package dralalio.launcher.scrollbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.core.SectionHeader;
import dralalio.launcher.R;

/**
 * The bubble beside the finger while the alphabet scrollbar is dragged: a circle with the selected
 * section's letter; hidden while no section is selected.
 */
public class ScrollbarHandle extends View {
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private SectionHeader section;

    public ScrollbarHandle(Context context) {
        this(context, null);
    }

    public ScrollbarHandle(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(context.getColor(R.color.scrollbar_handle));
        textPaint.setColor(context.getColor(R.color.scrollbar_handle_text));
        textPaint.setTextAlign(Paint.Align.CENTER);
        // It starts hidden, so nothing shows until a section is set.
        setVisibility(INVISIBLE);
    }

    public void setCurrentSection(SectionHeader header) {
        section = header;
        setVisibility(header == null ? INVISIBLE : VISIBLE);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (section == null) return;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        // Text size equals the radius: a 100 by 80 view gives radius 40 and 40px text.
        textPaint.setTextSize(radius);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        // Centres the text vertically. Ascent is negative, so ascent -30 and descent 8 move the
        // baseline 11px below centre.
        canvas.drawText(section.label(), getWidth() / 2f, getHeight() / 2f - (metrics.ascent + metrics.descent) / 2f, textPaint);
    }
}
