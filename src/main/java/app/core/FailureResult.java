package app.core;

public final class FailureResult {
    public final Throwable failure;

    static {
        new FailureResult(new FutureTaskException("Failure occurred while trying to finish a future.", 5));
    }

    /**
     * The failure is stored as given; null is not rejected here.
     */
    public FailureResult(Throwable failure) {
        super();
        // Reading the flag makes sure FutureSupport is initialized.
        boolean enabled = FutureSupport.enabled;
        this.failure = failure;
    }
}
