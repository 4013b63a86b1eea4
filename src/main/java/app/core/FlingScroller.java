package app.core;

import android.widget.OverScroller;

/** One axis of a fling in the crop view: the scroller that moves it and the settle animation. */
public final class FlingScroller {
    public final OverScroller scroller;
    /** Brings the axis back inside its limits; a new touch cancels it. */
    public final AxisAnimation stopper;

    public FlingScroller(OverScroller scroller, AxisAnimation stopper) {
        this.scroller = scroller;
        this.stopper = stopper;
    }
}
