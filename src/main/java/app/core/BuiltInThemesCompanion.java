package app.core;

import dralalio.launcher.savesystem.Database;

import java.util.ArrayList;

import org.koin.core.context.GlobalContext;

/** The launcher's predefined themes: the Theme rows made for them (creation reason "predefined"). */
public final class BuiltInThemesCompanion {
    /** The creation reason of the predefined themes' rows. */
    public static final String CREATION_REASON = "predefined";

    BuiltInThemesCompanion() {
    }

    /** The predefined themes of {@code style} (all of them for null), oldest first. */
    public static ArrayList<ThemeEntry> listFor(ThemeStyle style) {
        Database database = (Database) GlobalContext.INSTANCE.get().get(ServiceLocator.keyOf(Database.class), null, null);
        ArrayList<ThemeEntry> themes = new ArrayList<>();
        FlowDispatch.execute(database, true, false, connection -> {
            SqliteStatement statement = ((DbConnection) connection).prepare(
                    "SELECT * FROM Theme WHERE creation_reason = ? ORDER BY created_at");
            try {
                statement.bindText(1, CREATION_REASON);
                while (statement.step()) {
                    ThemeRecord record = ThemeRecords.read(statement);
                    if (style == null || (record.textColorStrategy != null && record.textColorStrategy == style.textColorStrategy)) {
                        themes.add(new ThemeDescriptor(null, record));
                    }
                }
            } finally {
                statement.close();
            }
            return null;
        });
        return themes;
    }
}
