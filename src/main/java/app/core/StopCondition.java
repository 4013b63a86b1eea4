package app.core;

/** Says whether an animated value has reached where it should stop. */
public interface StopCondition {
    Boolean test(float value);
}
