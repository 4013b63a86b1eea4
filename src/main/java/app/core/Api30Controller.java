/*
 * Shows and hides the status bar, navigation bar and keyboard for a bit mask of SystemBarsDelegate
 * types. The keyboard bit goes to the ViewWrapper. The bar bits are mapped by toPlatformTypes and
 * passed in one call to the window's WindowInsetsController.
 */
package app.core;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/**
 * System-bars controller for API 30 and up: bars go through the window's
 * WindowInsetsController, the keyboard through the wrapped view.
 */
public class Api30Controller extends SystemBarsDelegate {
    public final Window window;
    public final ViewWrapper keyboard;

    public Api30Controller(Window window, ViewWrapper keyboard) {
        this.window = window;
        this.keyboard = keyboard;
    }

    @Override
    public void show(int types) {
        if ((types & IME) != 0) {
            keyboard.show();
        }
        WindowInsetsController controller = window.getInsetsController();
        // IME is masked out because the keyboard is handled above. The controller call is skipped
        // when the controller is null or no bar bit is left.
        int platformTypes = toPlatformTypes(types & ~IME);
        if (controller != null && platformTypes != 0) {
            controller.show(platformTypes);
        }
    }

    @Override
    public void hide(int types) {
        if ((types & IME) != 0) {
            keyboard.hide();
        }
        WindowInsetsController controller = window.getInsetsController();
        int platformTypes = toPlatformTypes(types & ~IME);
        if (controller != null && platformTypes != 0) {
            controller.hide(platformTypes);
        }
    }

    /** Maps the status and navigation bar bits to the platform's WindowInsets.Type values. */
    static int toPlatformTypes(int types) {
        // Example: STATUS_BARS | NAVIGATION_BARS gives statusBars() | navigationBars(), and any
        // other bits add nothing.
        int result = 0;
        if ((types & STATUS_BARS) != 0) {
            result |= WindowInsets.Type.statusBars();
        }
        if ((types & NAVIGATION_BARS) != 0) {
            result |= WindowInsets.Type.navigationBars();
        }
        return result;
    }
}
