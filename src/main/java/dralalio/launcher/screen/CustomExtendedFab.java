package dralalio.launcher.screen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

/**
 * The extended floating action button of the launcher's screens: a button with an icon and a
 * label. Mode 0 shows it extended, mode 1 takes it away; {@link #expanded} says whether it is
 * extended now.
 */
public class CustomExtendedFab extends MaterialButton {
    public boolean expanded;

    public CustomExtendedFab(Context context) {
        super(context);
    }

    public CustomExtendedFab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Switches to mode (0 extended, 1 gone); onDone, when given, runs once the switch is drawn. */
    public void setMode(int mode, Runnable onDone) {
        setVisibility(mode == 0 ? VISIBLE : GONE);
        if (onDone != null) {
            post(onDone);
        }
    }
}
