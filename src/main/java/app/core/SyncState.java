package app.core;

import java.util.Collection;
import java.util.Collections;

/** The continuations waiting for the settings sync; read and replaced under {@link #lock}. */
public final class SyncState {
    public static final Object lock = new Object();
    public static Collection pending = Collections.emptyList();

    private SyncState() {
    }
}
