package app.core;

/** Settings of the futures read once at class load (as Guava's AbstractFuture does). */
public final class FutureSupport {
    /**
     * Whether cancelled futures record a cause, from the system property
     * guava.concurrent.generate_cancellation_cause; false where the property can't be read.
     */
    public static final boolean enabled;

    static {
        boolean value;
        try {
            value = Boolean.parseBoolean(
                    System.getProperty("guava.concurrent.generate_cancellation_cause", "false"));
        } catch (SecurityException e) {
            value = false;
        }
        enabled = value;
    }

    private FutureSupport() {
    }
}
