package app.core;

/** An app's row left the App table (reason 2: the apps are indexed again from scratch). */
public final class RemovedAppEvent {
    public final int id;
    public final int reason;

    public RemovedAppEvent(int id, int reason) {
        this.id = id;
        this.reason = reason;
    }
}
