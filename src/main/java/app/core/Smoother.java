package app.core;

/** Smooths a stream of steps: each result moves a share (factor) of the way from the last result to the new step. */
public final class Smoother {
    private final float factor;
    private float last;

    public Smoother(float factor) {
        this.factor = factor;
    }

    public float smooth(float step) {
        last += (step - last) * factor;
        return last;
    }
}
