package app.core;

/**
 * An item ordered by its priority.
 */
public class PriorityItem {
    public final int priority;

    public PriorityItem(int priority) {
        this.priority = priority;
    }
}
