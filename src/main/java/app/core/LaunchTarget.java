package app.core;

import android.content.ComponentName;

/** An app's launcher activity: the activity to start. */
public final class LaunchTarget {
    public final ActivityRef activityInfo;

    public LaunchTarget(ComponentName component) {
        this.activityInfo = new ActivityRef(component);
    }

    /** An activity, by its component. */
    public static final class ActivityRef {
        public final ComponentName component;

        public ActivityRef(ComponentName component) {
            this.component = component;
        }
    }
}
