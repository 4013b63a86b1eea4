package app.core;

import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * What a recipe does in one phase: the suspend actions run on entering ({@link #onEnter}) and on
 * leaving it ({@link #onExit}), either may be null, and its tasks by slot.
 */
public final class PhaseBinding {
    public final Function1 onEnter;
    public final Function1 onExit;
    public final Map<Slot, TaskPair> tasks;

    public PhaseBinding(Function1 onEnter, Function1 onExit, Map<Slot, TaskPair> tasks) {
        this.onEnter = onEnter;
        this.onExit = onExit;
        this.tasks = tasks;
    }
}
