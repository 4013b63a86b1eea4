package app.core;

/** What runs when a dialog is cancelled (back, a touch outside), as a suspend lambda with the dialog. */
public interface CancelHandler extends CoroutineFunction {
}
