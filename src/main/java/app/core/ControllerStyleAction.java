package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The drawer's visible items changed: the drawer keeps the new list (the scrollbar highlights
 * rows in it) and the scrollbar is redrawn.
 */
public final class ControllerStyleAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FastScrollController controller;
    public final int mode;

    public ControllerStyleAction(FastScrollController controller, Continuation<?> completion, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value, Continuation<? super Unit> continuation) {
        FastScrollController c = controller;
        if (value instanceof ItemList) {
            c.stateHolder.visibleItems = (ItemList) value;
        }
        c.invalidateScrollbar();
        return Unit.INSTANCE;
    }
}
