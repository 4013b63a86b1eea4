package app.core;

/**
 * The variants of one block; DispatchLambda 24 builds the error for variant ids that repeat.
 */
public final class BlockVariants {
    public final BlockNode block;

    public BlockVariants(BlockNode block) {
        this.block = block;
    }
}
