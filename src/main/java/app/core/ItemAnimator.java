package app.core;

import androidx.recyclerview.widget.SimpleItemAnimator;

import java.util.ArrayList;

/**
 * A list item animator that queues additions and moves in batches (as RecyclerView's
 * DefaultItemAnimator): each batch is a list in addQueue or movesQueue, and the holders being
 * animated are kept in addAnimations and moveAnimations.
 */
public abstract class ItemAnimator extends SimpleItemAnimator {
    public final ArrayList addAnimations = new ArrayList();
    public final ArrayList moveAnimations = new ArrayList();
    public final ArrayList addQueue = new ArrayList();
    public final ArrayList movesQueue = new ArrayList();
    public long addDuration = 120;
    public long moveDuration = 250;

    @Override
    public long getAddDuration() {
        return this.addDuration;
    }

    @Override
    public void setAddDuration(long addDuration) {
        this.addDuration = addDuration;
    }

    @Override
    public long getMoveDuration() {
        return this.moveDuration;
    }

    @Override
    public void setMoveDuration(long moveDuration) {
        this.moveDuration = moveDuration;
    }

    /** Tells the listeners that all animations are done, once none is running. */
    public void dispatchFinishedWhenDone() {
        if (!isRunning()) {
            dispatchAnimationsFinished();
        }
    }
}
