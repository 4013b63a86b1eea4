package app.core;

/**
 * Something that runs tasks and keeps them in its registry while they run.
 */
public class TaskOwner {
    public final TaskRegistry registry = new TaskRegistry();
}
