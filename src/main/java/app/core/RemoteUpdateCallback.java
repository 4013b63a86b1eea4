package app.core;

/** Recomputes InteractionLogger's logging window when a new remote config may be active. */
public final class RemoteUpdateCallback implements Runnable {
    @Override
    public void run() {
        InteractionLogger.updateLoggingWindow();
    }
}
