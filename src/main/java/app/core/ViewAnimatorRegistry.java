package app.core;

import java.util.WeakHashMap;

/**
 * Property animators kept per view, weakly, so a view that goes away takes its animator with it.
 */
public abstract class ViewAnimatorRegistry {
    public static final WeakHashMap tags = new WeakHashMap();
}
