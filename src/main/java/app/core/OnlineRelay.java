package app.core;

/** Relays work to an executor while online (AppWrapper kind 14); kind picks the relay. */
public final class OnlineRelay {
    public final int kind;

    public OnlineRelay(int kind) {
        this.kind = kind;
    }
}
