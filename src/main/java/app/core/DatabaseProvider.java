package app.core;

/** Hands out the launcher database. */
public interface DatabaseProvider {
    AppDatabase getDatabase();
}
