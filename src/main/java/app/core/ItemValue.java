package app.core;

/** How much of a row an item takes: {@link #fraction} of its width (0 to 1). */
public final class ItemValue {
    public final float fraction;

    public ItemValue(float fraction) {
        this.fraction = fraction;
    }
}
