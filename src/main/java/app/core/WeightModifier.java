package app.core;

/** A row or column child's share of the free space; fill makes it take all of its share. */
public final class WeightModifier extends Key {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        super(Key.EMPTY, "weight", new Object[]{weight, fill});
        this.weight = weight;
        this.fill = fill;
    }
}
