package app.core;

import android.content.res.Configuration;

/** Remembers the device configuration last seen, to tell what changed since. */
public final class ContextSnapshotHolder {
    public Configuration snapshot;
}
