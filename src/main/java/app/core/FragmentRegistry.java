package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * The fragments shown over a screen: its fragment manager and the container view they are put
 * in.
 */
public final class FragmentRegistry {
    public final FragmentManager manager;
    public final int containerId;

    public FragmentRegistry(FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    /** The fragment added under tag, or null. */
    public Fragment findByTag(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
