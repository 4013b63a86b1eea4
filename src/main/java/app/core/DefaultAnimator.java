package app.core;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * RecyclerView's default item animator, with a queue of rows that leave the list: each one queued
 * in {@link #pendingMoves} is animated out when the pending animations run.
 */
public class DefaultAnimator extends DefaultItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();

    /** Ends whatever animation the row is still running, so it starts its next one from rest. */
    public void prepareMove(RecyclerView.ViewHolder holder) {
        endAnimation(holder);
    }

    /** Reports a row's move as done without animating it. */
    public void finishChange(RecyclerView.ViewHolder holder) {
        dispatchMoveFinished(holder);
    }

    @Override
    public void runPendingAnimations() {
        ArrayList<RecyclerView.ViewHolder> leaving = new ArrayList<>(pendingMoves);
        pendingMoves.clear();
        for (RecyclerView.ViewHolder holder : leaving) {
            animateRemove(holder);
        }
        super.runPendingAnimations();
    }
}
