package app.core;

/**
 * A change of the spacing around a view: the space before it ({@code value}) and after it
 * ({@code endValue}), in dp; {@code animate} says whether the change is animated or applied at
 * once.
 */
public final class SpacingAnimation {
    public final boolean animate;
    public final float value;
    public final float endValue;

    public SpacingAnimation(boolean animate, float value, float endValue) {
        this.animate = animate;
        this.value = value;
        this.endValue = endValue;
    }
}
