package app.core;

import java.util.ArrayList;

/**
 * The views of a layout for one screen orientation, in the order they appear: each a {@link
 * SyncParam} of the {@link AnimatedTarget} and a {@link Factory} of its {@link DelayValue} (null:
 * no delay).
 */
public final class OrientationLayout {
    public final int orientation;
    public final ArrayList targets;

    public OrientationLayout(int orientation, ArrayList targets) {
        this.orientation = orientation;
        this.targets = targets;
    }
}
