package app.core;

/**
 * Keeps what the launcher syncs with its backend. One of the types the dependency graph hands out.
 */
public class SyncStore {
}
