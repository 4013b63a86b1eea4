package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * What the fast scrollbar does with each value of the drawer's flows. Mode 0: new sections
 * (letters are measured again). Mode 1: the layout changed. Mode 2: a new letter style
 * ({@link FontStyle}). Each ends in a refresh.
 */
public final class ControllerFlowAction implements Function2<Object, Continuation<? super Unit>, Object> {
    public final FastScrollController controller;
    public final int mode;

    public ControllerFlowAction(FastScrollController controller, Continuation<?> completion, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public Object invoke(Object value, Continuation<? super Unit> continuation) {
        FastScrollController c = controller;
        if (mode == 0) {
            c.sections = value == null ? NullChecks.EMPTY_LIST : (List) value;
            c.letterCache.entries.clear();
        } else if (mode == 2 && value instanceof FontStyle) {
            FontStyle style = (FontStyle) value;
            c.textPaint.setTypeface(style.typeface);
            c.letterSpacing = style.letterSpacing;
            c.letterCache.entries.clear();
        }
        c.refresh();
        return Unit.INSTANCE;
    }
}
