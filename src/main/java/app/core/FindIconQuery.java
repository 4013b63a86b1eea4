package app.core;

import androidx.sqlite.SQLiteStatement;

/** Finds the id of the CustomIcon row of an item, icon pack and icon pack in use; null when there is none. */
public final class FindIconQuery implements ActionFunction {
    public final long orderIndex;
    public final String packId;
    public final String iconPack;

    public FindIconQuery(long orderIndex, String packId, String iconPack) {
        this.orderIndex = orderIndex;
        this.packId = packId;
        this.iconPack = iconPack;
    }

    @Override
    public Object invoke(Object connection) {
        SQLiteStatement statement = ((DbConnection) connection).prepare(
                "SELECT id FROM CustomIcon WHERE item_id = ? AND source_ippn = ? AND launcher_ippn = ? LIMIT 1");
        try {
            statement.bindLong(1, orderIndex);
            statement.bindText(2, packId);
            statement.bindText(3, iconPack);
            return statement.step() ? Long.valueOf(statement.getLong(0)) : null;
        } finally {
            statement.close();
        }
    }
}
