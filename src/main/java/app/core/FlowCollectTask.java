/*
 * Gives a database body as a one-argument function: invoke takes the connection, switches on kind
 * and, for kind 5, prepares an UPDATE, binds the new record's fields and the old record's token,
 * steps it once and closes the statement.
 */
package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

/**
 * Database bodies run on a connection (FlowDispatch.execute), picked by case number. 5: replace
 * the stored purchase record {@code previous} by {@code value} in {@code store}'s Purchase table.
 */
public final class FlowCollectTask implements Function1<Object, Object> {
    public final Object store;
    public final Object value;
    public final Object previous;
    public final Object extra;
    public final int kind;

    public FlowCollectTask(Object store, Object value, Object previous, Object extra, int kind) {
        this.store = store;
        this.value = value;
        this.previous = previous;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object connection) {
        // kind is fixed at construction, so an unknown kind fails only when invoked, with
        // IllegalArgumentException.
        switch (kind) {
            case 5: {
                PurchaseRecord updated = (PurchaseRecord) value;
                PurchaseRecord old = (PurchaseRecord) previous;
                // The WHERE matches the old purchase token, so the token itself may change; if no
                // row holds it, nothing is updated and no error is raised.
                SQLiteStatement statement = ((SQLiteConnection) connection).prepare(
                        "UPDATE Purchase SET purchase_token = ?, sku = ?, purchase_time = ?, order_id = ?, jwt = ?, flags = ? WHERE purchase_token = ?");
                try {
                    statement.bindText(1, updated.purchaseToken);
                    statement.bindText(2, updated.sku);
                    statement.bindLong(3, updated.purchaseTime);
                    statement.bindText(4, updated.orderId);
                    // jwt may be null, so it is bound as SQL NULL instead of text.
                    if (updated.jwt == null) {
                        statement.bindNull(5);
                    } else {
                        statement.bindText(5, updated.jwt);
                    }
                    statement.bindLong(6, updated.flags);
                    // Parameter 7 is the WHERE key, taken from previous, not value.
                    statement.bindText(7, old.purchaseToken);
                    statement.step();
                    return null;
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    statement.close();
                }
            }
            default:
                throw new IllegalArgumentException("Unknown task " + kind);
        }
    }
}
