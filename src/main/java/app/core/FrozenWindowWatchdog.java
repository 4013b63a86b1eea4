/*
 * Checks the activity's content root for frozen windows on a repeating cycle. Each cycle forces a
 * draw of the root view and posts a check task after a delay read from remote config, which
 * defaults to 2000 ms. The constructor registers the watchdog as a lifecycle observer and as a
 * config-cache callback. refreshDelay re-reads the delay, detach unregisters the callback and stop
 * cancels the posted task and the draw listener. run calls scheduleCheck again, so each cycle sets
 * up the next.
 */
package app.core;

import android.os.PowerManager;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.lifecycle.Lifecycle;

import dralalio.launcher.ui.HomeActivity;

import kotlin.time.DurationUnit;

public final class FrozenWindowWatchdog implements PausableAnimated, WatchdogCallback {
    public static final WatchdogCompanion Companion = new WatchdogCompanion();
    public static final long DEFAULT_TIMEOUT;
    public static long lastCheckNanos;
    public final HomeActivity activity;
    public final BackgroundTask checkRunnable;
    /**
     * Set with Delay.of and turned back into milliseconds by Delays.toMillis before posting.
     */
    public long checkDelayNanos;
    public boolean drawPending;
    public final DrawListener drawListener;
    /**
     * Set by onDrawn; scheduleCheck does nothing until it is true.
     */
    public boolean hasDrawn;
    public final WatchdogTaskRunner lifecycleHook;
    public final RemoteConfigReader configReader;
    public final PowerManager powerManager;

    static {
        int i = Delays.DEFAULT_DELAY;
        DEFAULT_TIMEOUT = Delay.ofInt(5, DurationUnit.SECONDS);
    }

    public FrozenWindowWatchdog(HomeActivity homeActivity, RemoteConfigReader remoteConfigReader, WatchdogTaskRunner taskRunner, WatchdogDependency dependency) {
        this.activity = homeActivity;
        this.configReader = remoteConfigReader;
        this.lifecycleHook = taskRunner;
        this.powerManager = homeActivity.getSystemService(PowerManager.class);
        Long l = remoteConfigReader.getLong("frozen_window_watchdog_check_delay_ms");
        // A missing config key falls back to 2000 ms.
        long longValue = l != null ? l.longValue() : 2000L;
        int i = Delays.DEFAULT_DELAY;
        this.checkDelayNanos = Delay.of(longValue, DurationUnit.MILLISECONDS);
        this.checkRunnable = new BackgroundTask(3, this);
        this.drawListener = new DrawListener(this);
        homeActivity.getLifecycle().addObserver(this);
        remoteConfigReader.cache.registerCallback(this);
    }

    @Override
    public final void detach() {
        this.configReader.cache.unregisterCallback(this);
    }

    @Override
    public final void stop() {
        getRootView().removeCallbacks(this.checkRunnable);
        ViewTreeObserver viewTreeObserver = getRootView().getViewTreeObserver();
        // ViewTreeObserver throws IllegalStateException when used after it is no longer alive,
        // hence the check.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnDrawListener(this.drawListener);
        }
    }

    // Waits for the next draw of the root view and posts the check after the configured delay.
    public final void scheduleCheck() {
        // Skips the cycle when the delay is zero or negative, before the first draw, while the
        // activity is below STARTED, or when the root is detached.
        if (!Delays.isPositive(this.checkDelayNanos) || !this.hasDrawn || !this.activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) || !getRootView().isAttachedToWindow()) {
            return;
        }
        // Clears any earlier post and listener first, so at most one check and one draw listener
        // are pending at a time.
        getRootView().removeCallbacks(this.checkRunnable);
        ViewTreeObserver viewTreeObserver = getRootView().getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnDrawListener(this.drawListener);
        }
        this.drawPending = false;
        getRootView().getViewTreeObserver().addOnDrawListener(this.drawListener);
        // Forces a frame so the draw listener has a draw to observe within the delay.
        getRootView().invalidate();
        ViewGroup rootView = getRootView();
        BackgroundTask backgroundTask = this.checkRunnable;
        // Posted on the root view so that removeCallbacks in stop and in the next cycle can cancel
        // it.
        rootView.postDelayed(backgroundTask, Delays.toMillis(this.checkDelayNanos));
    }

    public final ViewGroup getRootView() {
        ViewGroup viewGroup = this.activity.contentRoot;
        if (viewGroup == null) {
            return null;
        }
        return viewGroup;
    }

    @Override
    public final void refreshDelay() {
        // Uses the same key and default as the constructor; the new value applies from the next
        // scheduleCheck.
        Long l = this.configReader.getLong("frozen_window_watchdog_check_delay_ms");
        long longValue = l != null ? l.longValue() : 2000L;
        int i = Delays.DEFAULT_DELAY;
        this.checkDelayNanos = Delay.of(longValue, DurationUnit.MILLISECONDS);
    }

    @Override
    public final void run() {
        scheduleCheck();
    }

    @Override
    public final void onDrawn() {
        this.hasDrawn = true;
    }
}
