package app.core;

/**
 * The prompt shown when a feature needs the network while the device is offline: what runs when
 * the user cancels it.
 */
public final class OfflinePrompt {
    public final CoroutineFunction onCancel;

    public OfflinePrompt(CoroutineFunction onCancel) {
        this.onCancel = onCancel;
    }
}
