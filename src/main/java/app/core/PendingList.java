/*
 * Pairs an owner with a mutable list that starts empty.
 */
package app.core;

import java.util.ArrayList;

public final class PendingList {
    public final ArrayList items;
    public final PendingOwner owner;

    public PendingList(PendingOwner owner) {
        this.owner = owner;
        this.items = new ArrayList();
    }
}
