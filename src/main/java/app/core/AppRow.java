package app.core;

/** An App row read from the database. */
public final class AppRow {
    public final AppEntity data;

    public AppRow(AppEntity data) {
        this.data = data;
    }
}
