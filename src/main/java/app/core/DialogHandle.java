package app.core;

import android.content.DialogInterface;

/** A dialog that is shown, which can be closed through this handle. */
public final class DialogHandle {
    public final DialogInterface dialog;

    public DialogHandle(DialogInterface dialog) {
        this.dialog = dialog;
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
