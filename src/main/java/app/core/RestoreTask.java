package app.core;

import android.os.Bundle;

/**
 * A saved state waiting to be restored once (BackgroundTask 1 restores it and drops the bundle).
 */
public final class RestoreTask {
    public final StateDispatcher dispatcher;
    public Bundle bundle;

    public RestoreTask(StateDispatcher dispatcher, Bundle bundle) {
        this.dispatcher = dispatcher;
        this.bundle = bundle;
    }
}
