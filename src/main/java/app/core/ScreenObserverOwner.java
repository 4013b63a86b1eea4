package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen's observers: told, in the order they were added, when the screen changes.
 */
public class ScreenObserverOwner implements ObserverOwner {
    private final List<Runnable> observers = new ArrayList<>();

    @Override
    public List<Runnable> observers() {
        return observers;
    }

    /** Tells every observer that the screen changed. */
    public void notifyChanged() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }
}
