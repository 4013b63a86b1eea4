package app.core;

/**
 * A vector of values an animation runs on (Compose's AnimationVector): the starting value, target
 * and velocity a {@link ValueCombiner} works with.
 */
public abstract class CacheKey {
}
