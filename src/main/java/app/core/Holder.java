package app.core;

/** A flag that a callback sets once something has happened (WorkDatabaseQueries 16). */
public final class Holder {
    public boolean flag;
}
