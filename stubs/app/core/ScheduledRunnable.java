// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package app.core;

/** A task the measurement service runs later on its own thread, for the given host. */
public abstract class ScheduledRunnable implements Runnable {
    public final ServiceHost host;

    protected ScheduledRunnable(ServiceHost host) {
        this.host = host;
    }
}
