package app.core;

/**
 * A composable lambda kept by the composition under its key (Compose's ComposableLambda):
 * invoking it runs {@link #block} with the composer and the changed bits.
 */
public final class ComposableBlock implements CoroutineFunction {
    public final int key;
    public final CoroutineFunction block;

    public ComposableBlock(int key, CoroutineFunction block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return block.invoke(composer, changed);
    }
}
