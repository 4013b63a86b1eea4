package dralalio.launcher.backup.widgets;

import app.core.RestoredWidget;

import dralalio.launcher.savesystem.Database;

/**
 * Deals with the widgets of a restored backup that cannot be put back (their app no longer offers
 * them): removes their rows from the launcher's database.
 */
public class WidgetRestoreController {
    public final Database database;

    public WidgetRestoreController(Database database) {
        this.database = database;
    }

    /** Removes the widget's row ({@link app.core.CatalogDao#removeWidget}), off the main thread. */
    public void remove(RestoredWidget widget) {
        database.getQueryExecutor().execute(() -> database.catalogDao().removeWidget(widget.id));
    }
}
