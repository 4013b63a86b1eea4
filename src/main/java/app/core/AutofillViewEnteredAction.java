/*
 * Reports that the user entered a virtual child of the autofill host view. The action is called as
 * a four-argument function with the child's left, top, right and bottom edges as boxed numbers. It
 * builds a Rect from them and passes it to AutofillManager.notifyViewEntered, together with the
 * bridge's host view and the view id captured at construction.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.autofill.AutofillManager;

import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

public final class AutofillViewEnteredAction extends Lambda implements Function4 {
    public final AutofillBridge $holder;
    public final int $viewId;

    public AutofillViewEnteredAction(AutofillBridge bridge, int viewId) {
        super(4);
        this.$holder = bridge;
        this.$viewId = viewId;
    }

    @Override
    public final Object invoke(Object left, Object top, Object right, Object bottom) {
        int leftValue = ((Number) left).intValue();
        int topValue = ((Number) top).intValue();
        int rightValue = ((Number) right).intValue();
        int bottomValue = ((Number) bottom).intValue();
        AutofillBridge holder = this.$holder;
        AutofillManagerHolder managerHolder = holder.managerHolder;
        View hostView = holder.view;
        Rect rect = new Rect(leftValue, topValue, rightValue, bottomValue);
        ((AutofillManager) managerHolder.manager).notifyViewEntered(hostView, this.$viewId, rect);
        return UnitValue.INSTANCE;
    }
}
