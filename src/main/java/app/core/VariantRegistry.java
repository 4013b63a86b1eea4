package app.core;

/**
 * The registry of block variants; the same registry serves every block (DispatchLambda 10
 * hands it out whatever the block).
 */
public final class VariantRegistry {
}
