package app.core;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/**
 * Read bodies of the launcher database, built as {@code new DaoQuery(kind)} and run on a
 * connection. Kind 22: the ids of every App row.
 */
public final class DaoQuery implements ActionFunction {
    public final int kind;

    public DaoQuery(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        if (kind != 22) {
            throw new IllegalStateException("No DAO query " + kind);
        }
        SQLiteStatement statement = ((DbConnection) connection).prepare("SELECT id FROM App");
        try {
            ArrayList<Integer> ids = new ArrayList<>();
            while (statement.step()) {
                ids.add((int) statement.getLong(0));
            }
            return ids;
        } finally {
            statement.close();
        }
    }
}
