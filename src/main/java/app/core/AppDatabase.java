package app.core;

/**
 * The launcher's Room database as its repositories and tasks hold it;
 * {@link dralalio.launcher.savesystem.Database} is the one database class.
 */
public abstract class AppDatabase extends IconDatabase {
    /** The database DAO bodies run on (this one), as the tasks that run them name it. */
    public final AppDatabase connection = this;
}
