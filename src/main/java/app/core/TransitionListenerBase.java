package app.core;

import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;

/** A transition listener that hears only of a transition's end, through onViewDetached. */
public abstract class TransitionListenerBase extends TransitionListenerAdapter {
    /** Called when the transition has ended. */
    public abstract void onViewDetached(Transition transition);

    @Override
    public void onTransitionEnd(Transition transition) {
        onViewDetached(transition);
    }
}
