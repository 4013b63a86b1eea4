package app.core;

/** Something that works on the launcher database ({@link dralalio.launcher.savesystem.Database}). */
public final class DaoHolder {
    public final Object database;

    public DaoHolder(Object database) {
        this.database = database;
    }
}
