// Stand-in for a Google Play services measurement (Firebase Analytics) internal, which is not
// available to this build. Only the members the launcher's code calls are here.
package app.core;

/** The measurement service object that owns its components, among them its logger. */
public class ServiceHost {
    public final Logger logger;

    public ServiceHost(Logger logger) {
        this.logger = logger;
    }

    /** Throws IllegalStateException when the component was never created. */
    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
