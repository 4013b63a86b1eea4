package app.core;

/**
 * Crash reporting's session store.
 */
public class SessionStore {
}
