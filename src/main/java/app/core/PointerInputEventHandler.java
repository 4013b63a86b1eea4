package app.core;

/**
 * Handles a composable's pointer input (Compose's PointerInputEventHandler): invoked with the
 * pointer input scope and a continuation, it suspends while it awaits gestures.
 */
public interface PointerInputEventHandler extends CoroutineFunction {
}
