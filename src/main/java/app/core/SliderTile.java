/*
 * A sheet tile that shows a slider with a title, an integer range, a starting position and a
 * listener, inflated from the slider tile layout; the drag flag starts false.
 */
package app.core;

import android.graphics.drawable.Drawable;

import dralalio.launcher.R;

import kotlin.ranges.IntRange;

public final class SliderTile extends SheetTile {
    public Drawable icon;
    public final CharSequence title;
    public final IntRange range;
    public final int position;
    public final SliderListener listener;
    public boolean dragging;
    /** Whether {@code icon} has been loaded. */
    public boolean isRunning;

    public SliderTile(CharSequence title, IntRange range, int position, SliderListener listener, int id) {
        super(id);
        this.title = title;
        this.range = range;
        this.position = position;
        this.listener = listener;
        this.dragging = false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_sheet_tile_slider;
    }

    @Override
    public final String toString() {
        // Prints no field, so the title never appears in this text.
        return "Slider(t=***)";
    }
}
