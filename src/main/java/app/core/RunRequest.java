package app.core;

/**
 * Work the launcher view model asks its screen to run, posted through the view model's state: a
 * suspend function of the screen, {@code invoke(activity, continuation)}.
 */
public interface RunRequest extends CoroutineFunction {
}
