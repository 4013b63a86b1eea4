package app.core;

import android.content.Context;

/**
 * Builds {@link ClientConnection}s from one context, all under the same service identifier
 * (DispatchLambda 15 is its build function).
 */
public final class ClientFactory {
    public final Context context;
    public final int identifier;

    public ClientFactory(Context context, int identifier) {
        this.context = context;
        this.identifier = identifier;
    }
}
