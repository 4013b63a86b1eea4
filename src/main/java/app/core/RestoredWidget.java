package app.core;

/** A widget of a backup as it is put back: its row id in the Widget table, and the app it comes from. */
public final class RestoredWidget {
    public final int id;
    public final String packageName;

    public RestoredWidget(int id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }
}
