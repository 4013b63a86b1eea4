package app.core;

/** Copies of animation vectors. */
public final class Copies {
    private Copies() {
    }

    public static CacheKey copy(CacheKey vector) {
        return vector.copy();
    }
}
