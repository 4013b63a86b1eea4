package app.core;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function1;

/**
 * Collects what one phase binds before it is frozen into a {@link PhaseBinding}: the tasks by slot
 * (in insertion order) and the optional enter and exit actions.
 */
public final class PhaseBuilder {
    public final LinkedHashMap<Slot, TaskPair> map = new LinkedHashMap<>();
    /** Suspend action run when a recipe enters the phase, or null. */
    public Function1 first;
    /** Suspend action run when a recipe leaves the phase, or null. */
    public Function1 second;
}
