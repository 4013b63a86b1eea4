package app.core;

/**
 * The service bundle handed out where the features run without services (nothing is kept).
 */
public final class StubServices {
    public StubServices() {
    }
}
