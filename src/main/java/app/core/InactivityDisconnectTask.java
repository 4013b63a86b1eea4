/*
 * Scheduled task that either ends an idle service connection or logs a warning, depending on the
 * mode. Both paths reach the logger through the client's ServiceHost and call
 * ServiceHost.checkInitialized on it before logging.
 */
package app.core;

public final class InactivityDisconnectTask extends ScheduledRunnable {
    // 0: disconnect after inactivity, otherwise warn about long-queued tasks
    public final int mode;
    public final ServiceConnectionClient client;

    public InactivityDisconnectTask(ServiceConnectionClient connectionClient, ServiceHost host, int i) {
        super(host);
        this.mode = i;
        this.client = connectionClient;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The thread check runs before the connection state is read or changed.
                this.client.checkThread();
                ServiceConnectionClient connectionClient = this.client;
                // When the client is already disconnected this run does nothing, so firing the
                // task more than once is harmless.
                if (connectionClient.isConnected()) {
                    Logger logger = ((ServiceHost) connectionClient.host).logger;
                    ServiceHost.checkInitialized(logger);
                    logger.verboseLog.log("Inactivity, disconnecting from the service");
                    connectionClient.disconnect();
                    return;
                }
                return;
            default:
                // This path only logs and never touches the connection.
                Logger logger2 = ((ServiceHost) this.client.host).logger;
                ServiceHost.checkInitialized(logger2);
                logger2.warningLog.log("Tasks have been queued for a long time");
                return;
        }
    }
}
