package app.core;

import android.view.Window;

/**
 * System-bars controller for API 35 and up. Showing and hiding work as on API 30, through the
 * window's WindowInsetsController; the dispatcher still picks it by level.
 */
public class Api35Controller extends Api30Controller {
    public Api35Controller(Window window, ViewWrapper keyboard) {
        super(window, keyboard);
    }
}
