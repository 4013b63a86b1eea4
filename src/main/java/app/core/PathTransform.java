package app.core;

import android.graphics.Matrix;

/** A transform of an item's drawing (a Matrix); {@link #combine} applies another one after it. */
public final class PathTransform {
    public final Matrix matrix;

    public PathTransform(Matrix matrix) {
        this.matrix = matrix;
    }

    /** This transform followed by other; this one alone when other is null. */
    public PathTransform combine(PathTransform other) {
        if (other == null) {
            return this;
        }
        Matrix combined = new Matrix(matrix);
        combined.postConcat(other.matrix);
        return new PathTransform(combined);
    }
}
