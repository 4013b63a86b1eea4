package app.core;

import java.util.ArrayList;

/**
 * The recent bandwidth samples of a {@link CellState}: the samples, the sort order they are in
 * ({@link #index}: -1 none), their count and their total weight.
 */
public final class ScanBuffer {
    public final ArrayList<Object> items = new ArrayList<>();
    public int index = -1;
    public int size;
    public int depth;
}
