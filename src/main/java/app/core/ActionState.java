package app.core;

import java.lang.ref.WeakReference;

/**
 * What a one-shot start listener acts for: a weak reference to the {@link ActivityOwner} whose
 * start it reports, so the listener doesn't keep the owner alive.
 */
public final class ActionState {
    /** A WeakReference to the ActivityOwner; cleared by clearOwner once the owner is gone. */
    public Object ownerRef;

    public ActionState(ActivityOwner owner) {
        this.ownerRef = new WeakReference<>(owner);
    }

    /** Drops the owner: the reference then holds nothing. */
    public void clearOwner() {
        this.ownerRef = new WeakReference<>(null);
    }
}
