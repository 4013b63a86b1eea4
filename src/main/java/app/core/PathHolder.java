package app.core;

import android.graphics.Path;

/** A path to draw. */
public final class PathHolder {
    public final Path path = new Path();

    /** Makes target's path a copy of source's. */
    public static void copyInto(PathHolder target, PathHolder source) {
        target.path.set(source.path);
    }

    /** The text layout the path is taken from, and the input it was laid out with. */
    public android.text.Layout layout;
    public ItemSpec spec;

    /** The outline of the characters from start to end (exclusive), in layout coordinates. */
    public PathState lookup(int start, int end) {
        PathState state = new PathState();
        layout.getSelectionPath(start, end, state.path);
        return state;
    }

    /** The box of the character at offset: its horizontal span on its line. */
    public Bounds bounds(int offset) {
        int line = layout.getLineForOffset(offset);
        float left = layout.getPrimaryHorizontal(offset);
        float right = offset + 1 < layout.getLineEnd(line) ? layout.getPrimaryHorizontal(offset + 1) : layout.getLineRight(line);
        return new Bounds(Math.min(left, right), layout.getLineTop(line), Math.max(left, right), layout.getLineBottom(line));
    }

    /** The line the character at offset is on. */
    public int rowOf(int offset) {
        return layout.getLineForOffset(offset);
    }
}
