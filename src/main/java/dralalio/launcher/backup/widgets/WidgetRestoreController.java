package dralalio.launcher.backup.widgets;

import androidx.sqlite.SQLiteStatement;

import app.core.DbConnection;
import app.core.FlowDispatch;
import app.core.RestoredWidget;

import dralalio.launcher.savesystem.Database;

/**
 * Deals with the widgets of a restored backup that cannot be put back (their app no longer offers
 * them): removes their rows from the launcher's database.
 */
public final class WidgetRestoreController {
    public final Database database;

    public WidgetRestoreController(Database database) {
        this.database = database;
    }

    /** Removes the widget's row, off the main thread. */
    public void remove(RestoredWidget widget) {
        database.getQueryExecutor().execute(() -> FlowDispatch.execute(database, false, true, connection -> {
            SQLiteStatement statement = ((DbConnection) connection).prepare("DELETE FROM Widget WHERE id = ?");
            try {
                statement.bindLong(1, widget.id);
                statement.step();
                return null;
            } finally {
                statement.close();
            }
        }));
    }
}
