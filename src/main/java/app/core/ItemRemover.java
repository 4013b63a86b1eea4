/*
 * Transition listener that, when onViewDetached is called, removes that transition from the list
 * stored for the holder's container and then unregisters itself.
 */
package app.core;

import android.view.ViewGroup;

import androidx.transition.Transition;

import java.util.ArrayList;

public final class ItemRemover extends TransitionListenerBase {
    public final ViewHolderRef holder;
    public final ReaderStack viewGroups;

    public ItemRemover(ViewHolderRef viewHolderRef, ReaderStack cache) {
        this.holder = viewHolderRef;
        this.viewGroups = cache;
    }

    @Override
    public final void onViewDetached(Transition transition) {
        ViewGroup viewGroup = this.holder.container;
        ArrayList arrayList = (ArrayList) this.viewGroups.get(viewGroup);
        arrayList.remove(transition);
        // After this, later callbacks from the transition no longer reach this listener.
        transition.removeListener(this);
    }
}
