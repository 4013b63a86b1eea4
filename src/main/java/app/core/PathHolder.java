package app.core;

import android.graphics.Path;

/** A path to draw. */
public final class PathHolder {
    public final Path path = new Path();

    /** Makes target's path a copy of source's. */
    public static void copyInto(PathHolder target, PathHolder source) {
        target.path.set(source.path);
    }
}
