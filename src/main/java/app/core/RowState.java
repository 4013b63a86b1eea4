package app.core;

import android.content.Context;

/**
 * The Pro screen's question list as its rows' taps change it (LambdaDispatcher 18): the list's
 * adapter (an {@link ItemAdapter}; its rows bind their taps to it), the animation that marks a row
 * open ({@link #factory}), the rows ({@link #list}), the clock their change times come from and
 * the context they are shown in.
 */
public abstract class RowState extends ItemAdapter {
    public final AnimationFactory2 factory;
    public final ItemList list;
    public final Object clock;

    protected RowState(AnimationFactory2 factory, ItemList list, ClockSource clock, Context context) {
        this.factory = factory;
        this.list = list;
        this.clock = clock;
        this.context = context;
    }
}
