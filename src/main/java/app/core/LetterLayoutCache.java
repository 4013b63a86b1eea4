package app.core;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Measured widths of the scrollbar's section labels, keyed by label.
 */
public final class LetterLayoutCache {
    public final Map<String, Float> entries = new HashMap<>();

    /** Measures each section's label with {@code paint}. */
    public void measure(List sections, Paint paint) {
        for (Object item : sections) {
            Section section = (Section) item;
            if (section == null || section.header == null) continue;
            String label = section.header.label();
            entries.put(label, paint.measureText(label));
        }
    }

    /** The widest measured label, or 0 when nothing is measured. */
    public float maxWidth() {
        float max = 0f;
        for (Float width : entries.values()) {
            max = Math.max(max, width);
        }
        return max;
    }
}
