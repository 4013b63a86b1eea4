package app.core;

/** A client of a remote service: the service's binder proxy once connected. */
public class RequestClient {
    private final Object service;

    public RequestClient(Object service) {
        this.service = service;
    }

    public Object getService() {
        return service;
    }
}
