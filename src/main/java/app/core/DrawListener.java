package app.core;

import android.view.ViewTreeObserver;

/**
 * Notes a draw of the watched window: while a check is pending, any draw shows the window is not
 * frozen (BackgroundTask 3 reads {@link FrozenWindowWatchdog#drawPending}).
 */
public final class DrawListener implements ViewTreeObserver.OnDrawListener {
    public final FrozenWindowWatchdog watchdog;

    public DrawListener(FrozenWindowWatchdog watchdog) {
        this.watchdog = watchdog;
    }

    @Override
    public void onDraw() {
        watchdog.drawPending = true;
    }
}
