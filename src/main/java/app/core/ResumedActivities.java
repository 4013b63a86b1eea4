package app.core;

import android.app.Activity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The launcher activities that are currently resumed; each adds itself in onResume and removes
 * itself in onPause.
 */
public final class ResumedActivities {
    public final Set<Activity> resumedActivities = new LinkedHashSet<>();
}
