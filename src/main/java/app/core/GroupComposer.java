package app.core;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The composer a composable function runs with (Compose runtime's Composer): it keeps the groups,
 * remembered values and nodes of a composition. Composable functions open and close groups, ask
 * whether their arguments changed, and create or update nodes through it. Implemented by the
 * composition runtime.
 */
public abstract class GroupComposer {
    /** True while the current group is being inserted for the first time (no slots to compare). */
    public boolean inserting;
    /** A hash of the keys of the groups enclosing the current position. */
    public long compoundKeyHash;

    public abstract void startRestartGroup(int key);

    /** Closes the restart group; the scope to give a re-run block, or null when none is needed. */
    public abstract RestartScope endRestartGroup();

    public abstract void startReplaceGroup(int key);

    public abstract void startReplaceableGroup(int key);

    /** Closes the current group; isNode for a node group opened by startReusableNode. */
    public abstract void end(boolean isNode);

    public abstract void startDefaults();

    public abstract void endDefaults();

    /** True when the defaults group's remembered defaults can't be reused. */
    public abstract boolean defaultsInvalid();

    public abstract void skipToGroupEnd();

    /** True while the composer is skipping a group whose inputs did not change. */
    public abstract boolean skipping();

    /**
     * Whether a function's body must run: when some argument changed (parametersChanged) or the
     * force bit (bit 0 of flags) is set, or when the composer can't skip here.
     */
    public abstract boolean shouldExecute(int flags, boolean parametersChanged);

    public abstract boolean changed(Object value);

    public abstract boolean changedBoolean(boolean value);

    public abstract boolean changedInt(int value);

    /** Like changed, but compares by identity. */
    public abstract boolean changedInstance(Object value);

    public abstract Object rememberedValue();

    public abstract void updateRememberedValue(Object value);

    /** The value of key provided around the current position. */
    public abstract Object consume(LocalKey key);

    public abstract LocalMap currentLocalMap();

    /** A context for compositions started below the current position (e.g. subcompositions). */
    public abstract CompositionContext buildContext();

    public abstract void startReusableNode();

    public abstract void createNode(NodeConstructor constructor);

    public abstract void useNode();

    /** Schedules setter to be applied to the current node with value. */
    public abstract void apply(Object value, NodeSetter setter);

    /** Runs effect after the composition is applied. */
    public abstract void recordSideEffect(Function0 effect);

    /** Runs block in a coroutine while the keys stay the same, restarting it when one changes. */
    public abstract void launchedEffect(Object[] keys, Function2 block);
}
