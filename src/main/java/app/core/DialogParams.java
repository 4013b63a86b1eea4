package app.core;

/**
 * How an {@link OverlayDialog} is shown: what to run once it has closed (null for nothing).
 */
public final class DialogParams {
    public final Runnable onClosed;

    public DialogParams(Runnable onClosed) {
        this.onClosed = onClosed;
    }
}
