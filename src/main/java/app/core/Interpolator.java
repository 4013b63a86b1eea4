package app.core;

/**
 * The decay of a fling of a vector (Compose's VectorizedFloatDecaySpec): the float decay run on
 * each dimension. The vectors it hands out are made once and written again on each call.
 */
public final class Interpolator {
    public final FloatDecaySpec floatSpec;
    public Object valueVector;
    public Object velocityVector;
    public Object targetVector;

    public Interpolator(FloatDecaySpec floatSpec) {
        this.floatSpec = floatSpec;
    }

    /** The velocity vector at the play time (nanoseconds) of a fling from the start values. */
    public CacheKey getVelocity(long playTimeNanos, CacheKey initialValue, CacheKey initialVelocity) {
        if (velocityVector == null) {
            velocityVector = initialValue.copy();
        }
        CacheKey velocity = (CacheKey) velocityVector;
        for (int i = 0; i < velocity.size(); i++) {
            velocity.set(i, floatSpec.getVelocity(playTimeNanos, initialValue.get(i), initialVelocity.get(i)));
        }
        return velocity;
    }
}
