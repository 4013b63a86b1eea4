package app.core;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Wraps a window's view to show or hide the soft keyboard through it, for the system-bars
 * controllers. Built with kind 2 it is also the disposal of a keep-screen-on effect: disposing
 * lets the screen turn off again.
 */
public final class ViewWrapper implements DisposableEffectResult {
    public final View view;
    public final int kind;

    public ViewWrapper(View view) {
        this(0, view);
    }

    public ViewWrapper(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void dispose() {
        if (kind == 2) {
            view.setKeepScreenOn(false);
        }
    }

    /** Shows the keyboard for the focused view, or for the wrapped view when nothing has focus. */
    public void show() {
        View target = view.findFocus();
        if (target == null) {
            target = view;
            target.requestFocus();
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(target, 0);
        }
    }

    /** Hides the keyboard from the wrapped view's window. */
    public void hide() {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
