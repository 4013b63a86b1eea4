package app.core;

import java.util.ArrayList;

/**
 * A reusable list of nodes waiting to be removed, sized ahead for a few of them.
 */
public final class ActionDispatcher2 extends ArrayList {
    public ActionDispatcher2(int initialCapacity) {
        super(initialCapacity);
    }
}
