package app.core;

/** Turns the current item options state into a result. */
public interface OptionsTransformer {
    Object transform(OptionsState state);
}
