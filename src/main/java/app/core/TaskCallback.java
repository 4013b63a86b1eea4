package app.core;

/**
 * A callback of a background task, tagged with a code; a callback may wrap the one it passes the
 * task's outcome on to.
 */
public class TaskCallback {
    public final int code;
    public final TaskCallback next;

    public TaskCallback(int code, TaskCallback next) {
        this.code = code;
        this.next = next;
    }
}
