package app.core;

import android.content.ComponentName;
import android.graphics.Rect;
import android.os.Bundle;

/** Where a dismissed home screen item can be brought back (the home screen's list). */
public interface RestoreTarget {
    /**
     * Brings back the item of {@code user}'s package ({@code component} names the activity, null
     * for the package's own), shown from {@code bounds} with the start {@code options}.
     */
    void restore(UserRef user, ComponentName component, Rect bounds, Bundle options);
}
