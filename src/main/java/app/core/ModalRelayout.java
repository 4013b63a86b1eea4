package app.core;

import android.view.View;

import dralalio.launcher.ui.ModalView;

/**
 * Posted by a {@link ModalView}'s insets listener (RouterCallbacks 9) after the keyboard or the
 * status bars came or went: lays the modal's content out again for the new insets.
 */
public final class ModalRelayout implements Runnable {
    private final ModalView modal;

    public ModalRelayout(ModalView modal) {
        this.modal = modal;
    }

    @Override
    public void run() {
        View root = modal.getView();
        if (root != null) {
            root.requestLayout();
        }
    }
}
