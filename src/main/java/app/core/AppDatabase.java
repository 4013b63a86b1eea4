package app.core;

/**
 * The launcher's Room database as its repositories and tasks hold it;
 * {@link dralalio.launcher.savesystem.Database} is the one database class.
 */
public abstract class AppDatabase extends IconDatabase {
}
