package app.core;

import android.content.Context;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps a window's content clear of the system bars: the insets of the given types
 * (WindowInsetsCompat.Type, e.g. 1 for the status bars) are added to the padding the view had
 * when the listener first saw it.
 */
public final class OverlayElevation implements OnApplyWindowInsetsListener {
    public final Context context;
    public final int insetTypes;
    private int[] basePadding;

    public OverlayElevation(Context context, int insetTypes) {
        this.context = context;
        this.insetTypes = insetTypes;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        if (basePadding == null) {
            basePadding = new int[] {view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom()};
        }
        Insets bars = insets.getInsets(insetTypes);
        view.setPadding(basePadding[0] + bars.left, basePadding[1] + bars.top,
                basePadding[2] + bars.right, basePadding[3] + bars.bottom);
        return insets;
    }
}
