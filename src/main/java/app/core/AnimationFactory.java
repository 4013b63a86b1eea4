package app.core;

import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import kotlin.jvm.functions.Function1;

/**
 * The launcher's animation service: builds the animations that screens play over their views.
 */
public class AnimationFactory implements AnimationFactory2 {
    /**
     * An animation of speed (1 quick, 2 normal, 3 slow) configured by configure, which receives
     * an {@link AnimationTarget}.
     */
    public OverlayAnimation create(int speed, Function1 configure) {
        AnimationTarget target = new AnimationTarget();
        configure.invoke(target);
        return new OverlayAnimation(150L * Math.max(speed, 1), target.distance, target.curve, target.delayMillis);
    }

    /**
     * Fills the debug haptics dialog: one row per predefined vibration effect; tapping a row
     * plays the effect on the vibrator.
     */
    public static void applyHaptics(Vibrator vibrator, HelpDialogSection dialog) {
        dialog.setTitle("Haptics", null);
        int[] effects = {VibrationEffect.EFFECT_TICK, VibrationEffect.EFFECT_CLICK, VibrationEffect.EFFECT_HEAVY_CLICK,
            VibrationEffect.EFFECT_DOUBLE_CLICK};
        String[] names = {"Tick", "Click", "Heavy click", "Double click"};
        for (int i = 0; i < effects.length; i++) {
            int effect = effects[i];
            ActionFunction play = ignored -> {
                // Predefined effects came with API 29; older devices get a short one-shot pulse.
                vibrator.vibrate(Build.VERSION.SDK_INT >= 29 ? VibrationEffect.createPredefined(effect)
                    : VibrationEffect.createOneShot(20L, VibrationEffect.DEFAULT_AMPLITUDE));
                return UnitValue.INSTANCE;
            };
            HelpDialogSection.addItem(dialog, effect, names[i], null, null, play, 4);
        }
    }
}
