/*
 * Resumes a suspended BillingHandler.processPurchase call: it stores the incoming value, sets the
 * sign bit of label, and calls processPurchase again with null and itself. The purchase field can
 * hold a Purchase across resumptions, but nothing here sets it.
 */
package app.core;

import kotlin.coroutines.Continuation;

import dralalio.launcher.util.exception.PvException;

import com.android.billingclient.api.Purchase;

public final class PurchaseContinuation extends Continuation2 {
    public int label;
    public Object result;
    public Purchase purchase;
    public final BillingHandler billingHandler;

    public PurchaseContinuation(BillingHandler billingHandler, Continuation continuation) {
        super(continuation);
        this.billingHandler = billingHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws PvException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.billingHandler.processPurchase(null, this);
    }
}
