package app.core;

import android.graphics.Matrix;
import android.graphics.Path;

/** A path with the matrix it is moved by (made once and reset for each move). */
public class PathState {
    public final Path path = new Path();
    public Matrix matrix;
}
