package app.core;

import android.graphics.Rect;

/**
 * Works out where an overlay's cutout goes: the bounds of what it highlights in a container of
 * the given size, grown by padding on each side.
 */
public interface CutoutPositioner {
    Rect computeBounds(int containerHeight, int containerWidth, int padding);
}
