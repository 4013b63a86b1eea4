/*
 * Room DAO for the Purchase table. getAll hands readAll to FlowDispatch.execute, which runs it on
 * a database connection, and casts the returned object to a list. readAll turns each row into a
 * PurchaseRecord. The insert adapter writes records back using the same six columns in the same
 * order, so reads and writes stay in step.
 */
package app.core;

import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * DAO of the launcher database for the Purchase table.
 */
public final class LedgerDao extends DaoBase {
    public LedgerDao(RoomDatabase db) {
        super(db);
    }

    /** Every stored purchase record. */
    @SuppressWarnings("unchecked")
    public List<PurchaseRecord> getAll() {
        return (List<PurchaseRecord>) FlowDispatch.execute(db, true, false, LedgerDao::readAll);
    }

    private static Object readAll(Object connection) {
        SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                "SELECT purchase_token, sku, purchase_time, order_id, jwt, flags FROM Purchase");
        try {
            List<PurchaseRecord> records = new ArrayList<>();
            while (statement.step()) {
                // Column indexes 0 to 5 follow the SELECT list; jwt may be NULL and comes back as
                // null, and flags is read as a long and cast to int.
                records.add(new PurchaseRecord(statement.getText(0), statement.getText(1), statement.getLong(2),
                        statement.getText(3), statement.isNull(4) ? null : statement.getText(4), (int) statement.getLong(5)));
            }
            return records;
        } finally {
            // Runs even when a step or getter throws, so the prepared statement is always
            // released.
            statement.close();
        }
    }

    /** Writes a Purchase row, replacing the one with the same token (SwitchLambda 0). */
    public final androidx.room.EntityInsertAdapter<PurchaseRecord> listener = new androidx.room.EntityInsertAdapter<PurchaseRecord>() {
        @Override
        protected String createQuery() {
            return "INSERT OR REPLACE INTO `Purchase` (`purchase_token`,`sku`,`purchase_time`,`order_id`,`jwt`,`flags`) VALUES (?,?,?,?,?,?)";
        }

        @Override
        protected void bind(SQLiteStatement statement, PurchaseRecord entity) {
            // Bind indexes are 1-based and follow the order of the placeholders in createQuery.
            statement.bindText(1, entity.purchaseToken);
            statement.bindText(2, entity.sku);
            statement.bindLong(3, entity.purchaseTime);
            statement.bindText(4, entity.orderId);
            // A null jwt is stored as SQL NULL, which readAll turns back into null.
            if (entity.jwt == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, entity.jwt);
            }
            statement.bindLong(6, entity.flags);
        }
    };
}
