package app.core;

import android.content.Context;

/**
 * The environment views are built in: the context, the display and the two values of the
 * provided pair.
 */
public final class ViewEnvironment {
    public final Context context;
    public final DisplayInfo displayInfo;
    public final ParcelableValue first;
    public final ParcelableValue second;

    public ViewEnvironment(Context context, DisplayInfo displayInfo, ParcelableValue first, ParcelableValue second) {
        this.context = context;
        this.displayInfo = displayInfo;
        this.first = first;
        this.second = second;
    }
}
