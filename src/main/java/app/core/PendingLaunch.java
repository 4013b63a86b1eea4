package app.core;

/** An activity launched for a result: who launched it and with which request code. */
public final class PendingLaunch {
    public final String ownerId;
    public final int requestCode;

    public PendingLaunch(String ownerId, int requestCode) {
        this.ownerId = ownerId;
        this.requestCode = requestCode;
    }
}
