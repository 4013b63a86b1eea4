package app.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** Fills the colour grids of a colour picker sheet with swatches and keeps their selection. */
public final class GridBindingHelper {
    static final int COLUMNS = 6;

    /** The dialogs of the colour picker that owns this helper are shown through it. */
    public final AppScope2 scope;

    private GridBindingHelper() {
        this(null);
    }

    public GridBindingHelper(AppScope2 scope) {
        this.scope = scope;
    }

    /**
     * Adds a swatch for each of {@code colors} to {@code grid}, in rows of six: each swatch gets the
     * next index in {@code state}, is kept in {@code imageViews} by that index and in {@code views},
     * and is drawn for {@code mode} (1 dark, else light). Tapping a swatch selects it and hands its
     * colour to {@code source} (ImageToggleListener).
     */
    public static void bindColors(ColorGridItem item, LinkedHashMap imageViews, ArrayList views, int mode,
            ColorChangeListener state, ColorSource source, ConstraintLayout grid, ArrayList colors) {
        if (grid == null) {
            return;
        }
        Context context = item.context;
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(40 * density);
        int gap = Math.round(8 * density);
        grid.removeAllViews();
        for (int position = 0; position < colors.size(); position++) {
            int swatch = state.colors.size();
            state.colors.add((Integer) colors.get(position));
            ImageView view = new ImageView(context);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
            params.leftMargin = (position % COLUMNS) * (size + gap);
            params.topMargin = (position / COLUMNS) * (size + gap);
            view.setImageDrawable(createDrawable(mode, state, swatch));
            view.setOnClickListener(new ImageToggleListener(item, swatch, views, state, imageViews, mode, source));
            grid.addView(view, params);
            imageViews.put(swatch, view);
            views.add(view);
        }
    }

    /** The swatch {@code index}: a circle of its colour, ringed when it is the selected one. */
    public static Drawable createDrawable(int mode, ColorChangeListener state, int index) {
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(state.colors.get(index));
        if (index == state.kind) {
            circle.setStroke(6, mode == 1 ? Color.WHITE : Color.BLACK);
        }
        return circle;
    }
}
