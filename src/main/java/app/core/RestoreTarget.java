package app.core;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Bundle;

/**
 * Where a dismissed home screen item can be brought back (the home screen's list), with the DAO
 * of the widgets it checks restored items against.
 */
public abstract class RestoreTarget {
    public final RestoreDao dao;

    protected RestoreTarget(RestoreDao dao) {
        this.dao = dao;
    }

    /**
     * Brings back the item of {@code user}'s package ({@code component} names the activity, null
     * for the package's own), shown from {@code bounds} with the start {@code options}.
     */
    public abstract void restore(UserRef user, ComponentName component, Rect bounds, Bundle options);
}
