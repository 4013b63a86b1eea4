package app.core;

import android.os.VibrationEffect;
import android.os.Vibrator;
import android.content.Context;

/**
 * Handler of the Features screen's haptic feedback switch (kind 27): turned on, it gives a short
 * tick so the user feels what the setting does.
 */
public final class HapticAction implements PrefChangeListener {
    public final int kind;
    public final FeaturesScreen screen;

    public HapticAction(int kind, FeaturesScreen screen) {
        this.kind = kind;
        this.screen = screen;
    }

    @Override
    public boolean onPreferenceChange(SwitchPref pref, boolean checked) {
        if (checked) {
            Vibrator vibrator = (Vibrator) screen.appContext.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                vibrator.vibrate(VibrationEffect.createOneShot(20, VibrationEffect.DEFAULT_AMPLITUDE));
            }
        }
        return true;
    }
}
