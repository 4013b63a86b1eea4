package dralalio.launcher.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.Job;

/**
 * A modal screen shown over home whose title moves out of the way of the soft keyboard.
 * RouterCallbacks 9 is its window insets listener: it records which system bars are visible,
 * slides {@link #titleView} and, in landscape, runs {@link #keyboardJob} while the keyboard shows.
 */
public class ModalView extends Fragment {
    /** Whether the soft keyboard (the IME inset) was visible at the last insets change. */
    public boolean keyboardVisible;

    /** Whether the navigation bars were visible at the last insets change. */
    public boolean metaVisible;

    /** Set to keep the title where it is when the keyboard shows or hides. */
    public boolean skipTitleAnimation;

    /** The current orientation (Configuration.ORIENTATION_PORTRAIT is 1). */
    public int orientation = Configuration.ORIENTATION_PORTRAIT;

    /** The work started while the keyboard shows in landscape (ReloadTask 18), or null. */
    public Job keyboardJob;

    /** The title that slides up while the keyboard shows, or null when there is none. */
    public View titleView;

    /** Runs work on the main thread after the current insets pass. */
    public final Handler uiQueue = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        orientation = newConfig.orientation;
    }

    /** The keyboard went away in portrait: the input it was typing into loses its focus. */
    public void onKeyboardHidden() {
        View root = getView();
        View focused = root != null ? root.findFocus() : null;
        if (focused != null) {
            focused.clearFocus();
        }
    }
}
