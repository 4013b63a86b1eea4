/*
 * Mutable path description: an optional start point, a closed flag and a list of curves.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeData {
    public boolean closed;
    public final ArrayList curves;
    public PointF startPoint;

    public ShapeData(PointF inPoint, boolean closed, List curves) {
        this.startPoint = inPoint;
        this.closed = closed;
        // Copies the given list, so later changes to the caller's list do not reach this shape.
        this.curves = new ArrayList<>(curves);
    }

    public ShapeData() {
        this.curves = new ArrayList<>();
    }

    public final void moveTo(float x, float y) {
        // The no-argument constructor leaves startPoint null, so the first moveTo creates it.
        // Later calls reuse the same PointF.
        if (this.startPoint == null) {
            this.startPoint = new PointF();
        }
        this.startPoint.set(x, y);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ShapeData{numCurves=");
        builder.append(this.curves.size());
        builder.append("closed=");
        return StringBuilderHelper.appendAndClose(builder, this.closed, '}');
    }
}
