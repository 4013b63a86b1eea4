package app.core;

import android.os.UserHandle;

/** A widget in a widget stack: its stack, provider component, profile, rank and widget flags. */
public final class WidgetRow {
    public final Object stackId;
    public final String provider;
    public final UserHandle user;
    public final int rank;
    public final int flags;

    public WidgetRow(Object stackId, String provider, UserHandle user, int rank, int flags) {
        this.stackId = stackId;
        this.provider = provider;
        this.user = user;
        this.rank = rank;
        this.flags = flags;
    }
}
