/*
 * Shows and hides the status bar, navigation bar and keyboard for a bit mask of SystemBarsDelegate
 * types. Each bit is handled on its own, so one call can cover several targets. Bars are switched
 * through bits of the decor view's system UI visibility, and the keyboard through the ViewWrapper.
 */
package app.core;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * System-bars controller for API levels below 30: bars are hidden and shown with the old
 * system UI visibility flags, and the status bar also with the window's fullscreen flag.
 */
public class Api21Controller extends SystemBarsDelegate {
    public final Window window;
    public final ViewWrapper keyboard;

    public Api21Controller(Window window, ViewWrapper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    @Override
    public void show(int types) {
        if ((types & STATUS_BARS) != 0) {
            // Showing clears both the window flag and the visibility bit, while hiding sets only
            // the visibility bit.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if ((types & NAVIGATION_BARS) != 0) {
            clearSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if ((types & IME) != 0) {
            keyboard.show();
        }
    }

    @Override
    public void hide(int types) {
        if ((types & STATUS_BARS) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        if ((types & NAVIGATION_BARS) != 0) {
            setSystemUiFlag(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
        if ((types & IME) != 0) {
            keyboard.hide();
        }
    }

    @SuppressWarnings("deprecation")
    private void setSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        // Reading, OR-ing and writing back keeps the other visibility bits: with FULLSCREEN
        // already set, adding HIDE_NAVIGATION leaves both set.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flag);
    }

    @SuppressWarnings("deprecation")
    private void clearSystemUiFlag(int flag) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~flag);
    }
}
