package app.core;

/** State of a data store's start-up: whether its initialization has completed. */
public class InitializationState {
    public boolean initialized;
}
