package app.core;

/** Gives the DAO of stored icons. */
public interface IconDatabaseProvider {
    IconDao iconDao();
}
