package app.core;

import java.util.HashSet;
import java.util.Set;

/** The positions whose items have been shown. */
public final class VisibilityState {
    public final Set<Integer> visiblePositions = new HashSet<>();

    /** Marks the item at the position as shown. */
    public void apply(int position) {
        visiblePositions.add(position);
    }
}
