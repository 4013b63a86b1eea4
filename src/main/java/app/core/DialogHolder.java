package app.core;

/** The dialog a screen shows now ({@link #current}, null when none). */
public final class DialogHolder {
    public DialogHandle current;

    /** Closes {@code handle} (nothing for null); it is no longer the current dialog. */
    public void dismiss(DialogHandle handle) {
        if (handle == null) {
            return;
        }
        handle.dismiss();
        if (current == handle) {
            current = null;
        }
    }
}
