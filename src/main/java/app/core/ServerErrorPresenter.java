package app.core;

import android.content.Context;

/** Tells the user when a request to the launcher's server failed, on {@link #host}. */
public final class ServerErrorPresenter {
    public final Context host;

    public ServerErrorPresenter(Context host) {
        this.host = host;
    }
}
