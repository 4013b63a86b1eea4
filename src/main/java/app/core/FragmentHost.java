package app.core;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * A fragment's view as the owner of its content's lifecycle (Fragment.getViewLifecycleOwner):
 * {@link #init} takes the lifecycle of the fragment's view, which must exist by then, into
 * {@link #lifecycle}.
 */
public final class FragmentHost implements LifecycleOwner {
    public final Fragment fragment;
    public HostLifecycle lifecycle;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }

    public void init() {
        if (lifecycle == null) {
            lifecycle = new HostLifecycle(fragment.getViewLifecycleOwner().getLifecycle());
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        init();
        return lifecycle;
    }
}
