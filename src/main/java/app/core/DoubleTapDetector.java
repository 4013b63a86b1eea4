package app.core;

import android.content.Context;
import android.view.ViewConfiguration;

import kotlinx.coroutines.CoroutineScope;

/**
 * Remembers the last press on the fast scrollbar so a second one close by in time and place is
 * taken as a double tap. {@link #tapSlop} is the platform's double-tap slop.
 */
public final class DoubleTapDetector {
    public final Object settings;
    public final PageNavigator navigation;
    public final CoroutineScope scope;
    public final float tapSlop;
    public long lastDownTime;
    public float lastDownX;
    public float lastDownY;

    public DoubleTapDetector(Context context, Object settings, PageNavigator navigation, CoroutineScope scope) {
        this.settings = settings;
        this.navigation = navigation;
        this.scope = scope;
        this.tapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
    }
}
