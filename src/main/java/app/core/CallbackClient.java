package app.core;

/** A client of a remote service that answers through callbacks: the service's binder proxy. */
public class CallbackClient {
    private final Object service;

    public CallbackClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
