package app.core;

import android.content.DialogInterface;

/** A dialog that is shown (null when none could be shown), which can be closed through this handle. */
public final class DialogHandle {
    public final DialogInterface dialog;

    public DialogHandle(DialogInterface dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
