package app.core;

import android.content.Context;

/**
 * One client's connection to a service: the context it runs in, the client's description, the
 * service identifier and the connection flags.
 */
public final class ClientConnection {
    public final Context context;
    public final ClientInfo info;
    public final int identifier;
    public final int flags;

    public ClientConnection(Context context, ClientInfo info, int identifier, int flags) {
        this.context = context;
        this.info = info;
        this.identifier = identifier;
        this.flags = flags;
    }
}
