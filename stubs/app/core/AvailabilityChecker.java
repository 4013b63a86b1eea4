package app.core;

/**
 * Stand-in for the launcher backend's rollout availability check (the rollout backend is not part
 * of this build): no rollout sync is ever available, so the launcher setup skips the sync and goes
 * straight to its refresh. {@code defaults} is the caller's default-arguments mask.
 */
public final class AvailabilityChecker {
    private AvailabilityChecker() {
    }

    public static Object checkWithDefaults(Object checker, Object continuation, int defaults) {
        return Boolean.FALSE;
    }
}
