package app.core;

/**
 * An observer of an {@link ObserverOwner}, by kind; kind 0 is told once: the first change takes
 * it off the owner's observers.
 */
public final class OwnerCallback implements Runnable {
    public final int kind;
    public final ObserverOwner owner;

    public OwnerCallback(int kind, ObserverOwner owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        if (kind != 0) {
            throw new IllegalStateException("No owner callback " + kind);
        }
        owner.observers().remove(this);
    }
}
