package app.core;

/**
 * A client's description as it is handed to a {@link ClientFactory} (DispatchLambda 15).
 */
public final class ClientInfoHolder {
    public final ClientInfo info;

    public ClientInfoHolder(ClientInfo info) {
        this.info = info;
    }
}
