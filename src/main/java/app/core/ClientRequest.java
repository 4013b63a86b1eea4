package app.core;

/**
 * A preferences DataStore named after a shared-preferences file; DispatchLambda 16 builds the
 * migration that moves that file's values into the store.
 */
public final class ClientRequest {
    public final String name;

    public ClientRequest(String name) {
        this.name = name;
    }
}
