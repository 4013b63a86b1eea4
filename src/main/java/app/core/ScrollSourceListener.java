package app.core;

/**
 * Told when the list the scrollbar follows moves or resizes, or its insets change.
 */
public interface ScrollSourceListener {
    void onScrollSourceChanged(ScrollSource source);

    void onDataChanged();
}
