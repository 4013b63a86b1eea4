package app.core;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One task of a phase: {@link #task} is a suspend function of a {@link Listener} (it calls
 * {@code dismiss()} on it when its work is done, possibly long after it returns); {@link #other},
 * if set, is a suspend function of no arguments run after the listener is dismissed.
 */
public final class TaskPair {
    public final Function2 task;
    public final Function1 other;

    public TaskPair(Function2 task, Function1 other) {
        this.task = task;
        this.other = other;
    }
}
