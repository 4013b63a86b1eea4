package app.core;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the launcher's full-screen fragments (onboarding screens): the content layout is given
 * to the constructor, and {@link #fadeOut} takes the fragment off the screen with an exit
 * animation.
 */
public class BaseFragment extends Fragment {
    public BaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Removes this fragment, playing {@code exitAnim} (an anim resource) on its view. Does nothing
     * once the fragment is no longer added; allows state loss, since it runs from background
     * callbacks.
     */
    public void fadeOut(int exitAnim) {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getParentFragmentManager();
        manager.beginTransaction()
                .setCustomAnimations(0, exitAnim)
                .remove(this)
                .commitAllowingStateLoss();
    }
}
