package app.core;

/** How a fling slows down, for values of any type: the float decay run on each dimension. */
public final class DecaySpec {
    public final FloatDecaySpec floatSpec;

    public DecaySpec(FloatDecaySpec floatSpec) {
        this.floatSpec = floatSpec;
    }
}
