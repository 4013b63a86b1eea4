package app.core;

import kotlin.jvm.functions.Function3;

/**
 * A composable lambda kept under its key (Compose's ComposableLambda): {@link #block} is invoked
 * with the composer and the changed bits, or, when it takes one, with an argument first
 * ({@link #apply}). tracked says whether the composition follows its reads.
 */
public final class ToggleStep implements CoroutineFunction {
    public final int key;
    public final boolean tracked;
    public final Object block;

    public ToggleStep(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((CoroutineFunction) block).invoke(composer, changed);
    }

    /** Runs the block for argument (passed on when the block takes one). */
    @SuppressWarnings("unchecked")
    public Object apply(Object argument, UiComposer composer, int changed) {
        if (block instanceof Function3) {
            return ((Function3<Object, Object, Object, Object>) block).invoke(argument, composer, changed);
        }
        return ((CoroutineFunction) block).invoke(composer, changed);
    }
}
