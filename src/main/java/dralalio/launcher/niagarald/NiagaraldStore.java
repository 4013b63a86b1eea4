package dralalio.launcher.niagarald;

import app.core.UserData;

/**
 * The Niagarald account store: the API client its requests go through (ContinuationTask 23) and
 * the current user data (ContinuationTask 24).
 */
public final class NiagaraldStore {
    public final Object client;
    public volatile UserData userData;

    public NiagaraldStore(Object client) {
        this.client = client;
    }

    /** Makes data the store's current user data. */
    public static void update(NiagaraldStore store, UserData data) {
        store.userData = data;
    }
}
