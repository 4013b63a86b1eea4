package app.core;

import java.util.Collection;

/** Where the items the user selected can be put (a folder, a page). */
public interface SelectionTarget {
    /** Puts the items there. */
    void addAll(Collection items);
}
