package app.core;

import androidx.core.view.WindowInsetsCompat;

/** Reads window insets by type mask (WindowInsetsCompat.Type bits). */
public final class InsetsReader {
    private final WindowInsetsCompat insets;

    public InsetsReader(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public TouchEdgeSlop getInsets(int typeMask) {
        return TouchEdgeSlop.of(insets.getInsets(typeMask));
    }
}
