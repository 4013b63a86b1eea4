package app.core;

/** The lock a cache is read and written under. */
public final class SyncLock {
}
