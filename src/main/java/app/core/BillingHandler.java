package app.core;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.android.billingclient.api.Purchase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Takes the purchases Play Billing reports and keeps them as {@link PurchaseRecord}s (the Purchase
 * table). Play Billing is not part of this build (its stand-in never reports a purchase), so
 * nothing arrives here and the user stays unpaid.
 */
public final class BillingHandler {
    public final ItemRepository repository;

    public BillingHandler(ItemRepository repository) {
        this.repository = repository;
    }

    /**
     * Stores purchase as a record, off the main thread; its flags say whether it is still pending
     * and whether it was acknowledged. {@link PurchaseContinuation} is the frame it resumes in.
     */
    public final Object processPurchase(Purchase purchase, Continuation continuation) {
        PurchaseContinuation frame;
        if (continuation instanceof PurchaseContinuation
                && (((PurchaseContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            frame = (PurchaseContinuation) continuation;
            frame.label -= Integer.MIN_VALUE;
        } else {
            frame = new PurchaseContinuation(this, continuation);
        }
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (frame.label) {
            case 0: {
                ResultUtils.throwOnFailure(frame.result);
                frame.purchase = purchase;
                int flags = 0;
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                    flags |= PurchaseRecord.FLAG_PENDING;
                }
                if (purchase.isAcknowledged()) {
                    flags |= PurchaseRecord.FLAG_ACKNOWLEDGED;
                }
                String sku = purchase.getProducts().isEmpty() ? "" : purchase.getProducts().get(0);
                PurchaseRecord record = new PurchaseRecord(purchase.getPurchaseToken(), sku, purchase.getPurchaseTime(),
                        purchase.getOrderId(), null, flags);
                LedgerDao store = repository.store;
                frame.label = 1;
                Object written = BuildersKt.withContext(Dispatchers.getIO(), (scope, cont) -> {
                    FlowDispatch.execute(store.db, false, true, connection -> insert((SQLiteConnection) connection, record));
                    return Unit.INSTANCE;
                }, frame);
                if (written == suspended) {
                    return suspended;
                }
                break;
            }
            case 1:
                ResultUtils.throwOnFailure(frame.result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }

    /** Writes record to the Purchase table, replacing the row of the same token. */
    private static Object insert(SQLiteConnection connection, PurchaseRecord record) {
        SQLiteStatement statement = connection.prepare(
                "INSERT OR REPLACE INTO Purchase (purchase_token, sku, purchase_time, order_id, jwt, flags) VALUES (?, ?, ?, ?, ?, ?)");
        try {
            statement.bindText(1, record.purchaseToken);
            statement.bindText(2, record.sku);
            statement.bindLong(3, record.purchaseTime);
            statement.bindText(4, record.orderId);
            if (record.jwt == null) {
                statement.bindNull(5);
            } else {
                statement.bindText(5, record.jwt);
            }
            statement.bindLong(6, record.flags);
            statement.step();
            return null;
        } finally {
            statement.close();
        }
    }
}
