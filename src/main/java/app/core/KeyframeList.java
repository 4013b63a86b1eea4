package app.core;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/**
 * An animated point given as keyframes (Lottie's AnimatablePathValue). Between two keyframes the
 * point moves in a straight line.
 */
public class KeyframeList extends AnimatedValue {
    public final List entries;

    public KeyframeList(List entries) {
        super(entries);
        this.entries = entries;
    }

    @Override
    public Object getValue(Keyframe keyframe, float progress) {
        if (keyframe == null) {
            return null;
        }
        PointF start = (PointF) keyframe.startValue;
        PointF end = keyframe.endValue == null ? start : (PointF) keyframe.endValue;
        if (start == null || end == null) {
            return start;
        }
        return new PointF(start.x + (end.x - start.x) * progress, start.y + (end.y - start.y) * progress);
    }
}
