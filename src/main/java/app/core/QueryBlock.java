package app.core;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A DAO query run on a connection, by kind. Kind 0 runs sql (an IN list over CustomIcon source
 * packs, one placeholder per value) with values bound in order, and gives the {@link ItemKey}s of
 * the rows' id and type columns.
 */
public final class QueryBlock implements kotlin.jvm.functions.Function1<Object, Object> {
    public final String sql;
    public final Collection<?> values;
    public final int kind;

    public QueryBlock(String sql, Collection<?> values, int kind) {
        this.sql = sql;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(sql);
        try {
            int index = 1;
            for (Object value : values) {
                statement.bindText(index++, (String) value);
            }
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            ArrayList<ItemKey> keys = new ArrayList<>();
            while (statement.step()) {
                keys.add(new ItemKey((int) statement.getLong(idIndex), (int) statement.getLong(typeIndex)));
            }
            return keys;
        } finally {
            statement.close();
        }
    }
}
