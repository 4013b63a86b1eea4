/*
 * A lifecycle callback that reacts only to activity starts; all other callbacks are empty. The
 * scale is read once, when it is constructed, from the owner's config extras and defaults to 1.0.
 * On a start with a scale other than 1.0, it unregisters itself and forwards the tracker's start
 * time to Tracker.onStart, reaching the owner through ActionState's weak reference.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class ActivityStartListener implements Application.ActivityLifecycleCallbacks {

    public final ActionState state;
    public final double scale;

    public ActivityStartListener(ActionState actionState, ActivityOwner activityOwner) {
        this.state = actionState;
        Object configHolder = activityOwner.config.colors.extras.values.get(ConfigKeys.scale);
        // A missing entry gives 1.0; a stored value that is not a Number would throw
        // ClassCastException here.
        this.scale = ((Number) (configHolder == null ? Double.valueOf(1.0d) : configHolder)).doubleValue();
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        dispatchScale(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    public final void dispatchScale(Context context) {
        // This is an exact comparison, so with a scale of 1.0 every start is a no-op and the
        // listener stays registered.
        if (this.scale != 1.0d) {
            Application application = (Application) context.getApplicationContext();
            // Unregistering comes before the work, so later starts never repeat it;
            // getApplicationContext must be an Application or the cast fails.
            application.unregisterActivityLifecycleCallbacks(this);
            ActionState actionState = this.state;
            ActivityOwner owner = (ActivityOwner) ((WeakReference) actionState.ownerRef).get();
            if (owner == null) {
                // If the owner has been collected, the state drops its reference instead of
                // reaching a tracker.
                actionState.clearOwner();
            } else {
                Tracker tracker = owner.getTracker();
                if (tracker != null) {
                    long timeStart;
                    // startTime is read under the tracker's lock, while onStart runs after the
                    // lock is released.
                    synchronized (tracker.lock) {
                        timeStart = tracker.timing.startTime;
                    }
                    tracker.onStart(timeStart);
                }
            }
        }
    }
}
