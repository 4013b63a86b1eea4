package app.core;

import android.graphics.PointF;

/** One axis of a point: kind 3 is x, kind 4 is y. */
public final class ScrollAxisMode {
    public final int kind;

    public ScrollAxisMode(int kind) {
        this.kind = kind;
    }

    public float get(PointF point) {
        return kind == 3 ? point.x : point.y;
    }

    public void set(PointF point, float value) {
        if (kind == 3) {
            point.x = value;
        } else {
            point.y = value;
        }
    }
}
