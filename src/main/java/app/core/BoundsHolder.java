package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A node of a tree of laid-out elements: its key, what it was built from ({@link #source}), where
 * it was laid out and its children.
 */
public class BoundsHolder {
    public int key;
    public WidgetSource source;
    /** Where the element was laid out; null before layout. */
    public Bounds bounds;
    public final List<BoundsHolder> children = new ArrayList<>();

    /**
     * The children of holder, in order; defaults is Kotlin's default-argument mask of the call
     * and does not change the answer.
     */
    public static List<BoundsHolder> collect(int defaults, BoundsHolder holder) {
        return new ArrayList<>(holder.children);
    }

    public Bounds getBounds() {
        return bounds;
    }

    /** What a layout pass computed for the node (SwitchLambda2 20: its item's transform). */
    public Object transform;
}
