package app.core;

/**
 * Something showing a list that can be moved to an index (TaskDispatcher 2 moves it to the top).
 */
public interface IndexedTarget {
    void moveToIndex(int index);
}
