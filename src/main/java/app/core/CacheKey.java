package app.core;

/** A vector of floats an animation runs on (Compose's AnimationVector): one value per dimension. */
public final class CacheKey {
    private final float[] values;

    public CacheKey(int size) {
        this.values = new float[size];
    }

    public float get(int index) {
        return values[index];
    }

    public void set(int index, float value) {
        values[index] = value;
    }

    public int size() {
        return values.length;
    }

    /** A new vector with the same values. */
    public CacheKey copy() {
        CacheKey copy = new CacheKey(values.length);
        System.arraycopy(values, 0, copy.values, 0, values.length);
        return copy;
    }
}
