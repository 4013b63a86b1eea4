package app.core;

import android.content.ComponentName;

/** The launcher activity an App row stands for: its package and its component. */
public final class ComponentMapping {
    public final String packageName;
    public final ComponentName activity;

    public ComponentMapping(String packageName, ComponentName activity) {
        this.packageName = packageName;
        this.activity = activity;
    }
}
