package app.core;

import java.util.ArrayList;

/**
 * DAO bodies of the SimilarApp table ({@link CacheDao}), chosen by kind. Kind 7 reads the rows
 * whose flags equal value, by original app and rank, as {@link Link} rows. Receives the
 * {@link DbConnection}.
 */
public final class CacheQueryLambda implements Action {
    public final int value;
    public final int kind;

    public CacheQueryLambda(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        if (kind != 7) {
            throw new IllegalArgumentException("No SimilarApp query " + kind);
        }
        SqliteStatement statement = ((DbConnection) obj).prepare(
                "SELECT * FROM SimilarApp WHERE flags = ? ORDER BY original_app_package_name, similar_app_index");
        try {
            statement.bindLong(1, value);
            int timestamp = CursorUtil.getColumnIndex(statement, "timestamp");
            int original = CursorUtil.getColumnIndex(statement, "original_app_package_name");
            int similar = CursorUtil.getColumnIndex(statement, "similar_app_package_name");
            int index = CursorUtil.getColumnIndex(statement, "similar_app_index");
            int flags = CursorUtil.getColumnIndex(statement, "flags");
            ArrayList<Link> links = new ArrayList<>();
            while (statement.step()) {
                links.add(new Link(statement.getLong(timestamp), statement.getText(original), statement.getText(similar),
                        (int) statement.getLong(index), (int) statement.getLong(flags)));
            }
            return links.toArray(new Link[0]);
        } finally {
            statement.close();
        }
    }
}
