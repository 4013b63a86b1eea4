package app.core;

/**
 * Two floats saved in order (first, second).
 */
public final class Tuple {
    public final float first;
    public final float second;

    public Tuple(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
