package app.core;

import android.content.pm.LauncherActivityInfo;

/**
 * A stored App row and the launcher activity it stands for, matched by activity name; either side
 * is null when it has no counterpart. {@link #aliased} is set when the stored name was an alias.
 */
public final class ActivityMatch {
    public AppEntity entity;
    public final LauncherActivityInfo activityInfo;
    public boolean aliased;

    public ActivityMatch(AppEntity entity, LauncherActivityInfo activityInfo) {
        this.entity = entity;
        this.activityInfo = activityInfo;
    }

    @Override
    public String toString() {
        return "ActivityMatch(entity=" + entity + ", activityInfo=" + activityInfo + ", aliased=" + aliased + ')';
    }
}
