package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import java.util.List;

import dralalio.launcher.scrollbar.ScrollbarView;

/**
 * Base of an alphabet scrollbar drawn by a {@link ScrollbarView}: one letter per section, stacked
 * in a column (the track) along the view's end edge. The track rests at {@link #restTop} and is
 * drawn at {@link #currentTop}, between {@link #minTop} and {@link #maxBottom}; subclasses say how
 * far each letter is pushed sideways ({@link #getSectionOffset}).
 */
public abstract class AlphabetScrollbar implements ScrollbarDelegate {
    public final ScrollbarView view;
    public final Context context;
    public final Resources resources;
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** Letter spacing of the letters, in ems. */
    public float letterSpacing;
    /** Where the letters are drawn: the track, one row per section. */
    public final RectF letterBounds = new RectF();
    /** Height of one letter row. */
    public float letterHeight;
    public final LetterLayoutCache letterCache = new LetterLayoutCache();
    public float viewWidth;
    public float restTop;
    public float currentTop;
    public float trackHeight;
    public float minTop;
    public float maxBottom;
    /** How far the scrollbar has faded in, 0 to 1. */
    public float shownFraction;
    /** Progress of the tutorial's sweep over the letters (set by the tutorial's animator). */
    public float offset;
    /** Top and height of the letter column: where the tutorial's hand sweeps. */
    public float baseY;
    public float velocity;

    protected AlphabetScrollbar(ScrollbarView view) {
        this.view = view;
        this.context = view.getContext();
        this.resources = context.getResources();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.getDisplayMetrics()));
        view.setDelegate(this);
    }

    /** The range the track may be dragged in: the view's height inside its padding. */
    public void updateHandleLayoutTarget() {
        minTop = view.getPaddingTop();
        maxBottom = view.getHeight() - view.getPaddingBottom();
    }

    /** Sizes the track for the current sections and places it at the end edge. */
    public void layoutLetters() {
        int count = getSections().size();
        textPaint.setLetterSpacing(letterSpacing);
        letterHeight = textPaint.getFontSpacing();
        trackHeight = letterHeight * count;
        float columnWidth = Math.max(letterHeight, letterCache.maxWidth()) + letterHeight;
        float left = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? 0f : viewWidth - columnWidth;
        letterBounds.set(left, currentTop, left + columnWidth, currentTop + trackHeight);
    }

    /** The track's rest position: centred in the space below {@code topOffset}, never above it. */
    public float computeRestTop(int topOffset) {
        float available = view.getHeight() - topOffset;
        return topOffset + Math.max(0f, (available - trackHeight) / 2f);
    }

    /** Moves the letters to {@link #currentTop}. */
    public void updateTrackPosition() {
        letterBounds.offsetTo(letterBounds.left, currentTop);
        baseY = letterBounds.top;
        velocity = letterBounds.height();
    }

    /** Lays the track out again and redraws (after the tutorial moved something). */
    public void applyChanges() {
        updateTrackPosition();
        view.invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        List sections = getSections();
        int count = sections.size();
        if (count == 0) return;
        textPaint.setAlpha((int) (255f * Math.max(0f, Math.min(1f, shownFraction))));
        float rowHeight = letterBounds.height() / count;
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2f;
        for (int i = 0; i < count; i++) {
            Section section = (Section) sections.get(i);
            if (section == null || section.header == null) continue;
            float x = letterBounds.centerX() - getSectionOffset(i);
            float y = letterBounds.top + (i + 0.5f) * rowHeight + baselineShift;
            canvas.drawText(section.header.label(), x, y, textPaint);
        }
    }
}
