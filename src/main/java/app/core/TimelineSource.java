package app.core;

/** Converts an animated value to its vector and back (Compose's TwoWayConverter). */
public final class TimelineSource {
    public final Mapper toVector;
    public final Mapper fromVector;

    public TimelineSource(Mapper toVector, Mapper fromVector) {
        this.toVector = toVector;
        this.fromVector = fromVector;
    }
}
