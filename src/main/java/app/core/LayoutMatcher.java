package app.core;

import java.util.ArrayList;
import java.util.List;

/** Picks, from the layouts of a screen ({@link OrientationLayout}s), the one for an orientation. */
public final class LayoutMatcher {
    private LayoutMatcher() {
    }

    /** The views of the first layout for this orientation, or null when there is none. */
    public static ArrayList match(List layouts, int orientation) {
        for (Object layout : layouts) {
            OrientationLayout candidate = (OrientationLayout) layout;
            if (candidate.orientation == orientation) {
                return candidate.targets;
            }
        }
        return null;
    }
}
