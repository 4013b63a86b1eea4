package app.core;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;
import android.view.ViewPropertyAnimator;

import kotlin.jvm.functions.Function1;

/**
 * The launcher's animation service: builds the animations that screens play over their views.
 */
public class AnimationFactory implements AnimationFactory2 {
    /** Plays a light tick on {@code view}, as a slider does while it is dragged from step to step. */
    /** Fades the view in: from transparent over 150 ms when animate, else at once. */
    public void fadeIn(android.view.View view, boolean animate) {
        view.animate().cancel();
        if (!animate) {
            view.setAlpha(1f);
            return;
        }
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(150L).start();
    }

    public void play(android.view.View view) {
        view.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK);
    }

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
     * A haptic feedback played on a view: spec says which; flags are HapticFeedbackConstants
     * flags (bit 1 ignores the view's setting, bit 2 the system's).
     */
    public Animation createAnimation(int flags, AnimationSpec spec) {
        return view -> view.performHapticFeedback(spec.feedbackConstant(), flags);
    }

    /**
     * A haptic composition played on a view: compose fills a {@link SeriesBuilder} with its
     * primitives (fraction the scale, kind the VibrationEffect.Composition primitive id, offset
     * the delay in ms before it). Devices without compositions (before API 30, or whose vibrator
     * lacks a primitive) get the view's clock tick with flags as in the method above. Added by
     * helper runtime (RevealContinuation).
     */
    public Animation createAnimation(int flags, Action compose) {
        SeriesBuilder series = new SeriesBuilder();
        compose.invoke(series);
        return view -> {
            Vibrator vibrator = view.getContext().getSystemService(Vibrator.class);
            if (Build.VERSION.SDK_INT >= 30 && vibrator != null && !series.entries.isEmpty()) {
                int[] primitives = new int[series.entries.size()];
                for (int i = 0; i < primitives.length; i++) {
                    primitives[i] = series.entries.get(i).kind;
                }
                if (vibrator.areAllPrimitivesSupported(primitives)) {
                    VibrationEffect.Composition composition = VibrationEffect.startComposition();
                    for (SeriesBuilder.Entry entry : series.entries) {
                        composition.addPrimitive(entry.kind, entry.fraction, entry.offset);
                    }
                    vibrator.vibrate(composition.compose());
                    return;
                }
            }
            view.performHapticFeedback(android.view.HapticFeedbackConstants.CLOCK_TICK, flags);
        };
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

    /** Duration of {@link #slide}. */
    public static final long SLIDE_DURATION_MS = 400L;

    /**
     * Slides view vertically with a fade. Sliding in (out false), the view starts fully
     * transparent at translationY offsetY and moves to targetY while it fades in; sliding out,
     * it moves from where it is to offsetY while it fades out. The animation starts on the next
     * frame; the returned animator can be awaited.
     */
    public static ViewPropertyAnimator slide(float targetY, float offsetY, View view, boolean out) {
        view.animate().cancel();
        if (out) {
            return view.animate()
                    .translationY(offsetY)
                    .alpha(0f)
                    .setInterpolator(MotionCurves.EXIT)
                    .setDuration(SLIDE_DURATION_MS);
        }
        view.setTranslationY(offsetY);
        view.setAlpha(0f);
        return view.animate()
                .translationY(targetY)
                .alpha(1f)
                .setInterpolator(MotionCurves.ENTER)
                .setDuration(SLIDE_DURATION_MS);
    }

    /**
     * Moves view from translationY fromY to toY while it fades out; the caller sets the duration.
     */
    public static ViewPropertyAnimator slideOut(View view, float fromY, float toY) {
        view.animate().cancel();
        view.setTranslationY(fromY);
        return view.animate()
                .translationY(toY)
                .alpha(0f)
                .setInterpolator(MotionCurves.EXIT)
                .setDuration(SLIDE_DURATION_MS);
    }

    /**
     * Whether the system plays animations: false when the user set the animator duration scale
     * to 0 (developer options or "remove animations").
     */
    public static boolean isSystemMotionEnabled(Context context) {
        return Settings.Global.getFloat(context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1f) != 0f;
    }

    /** Marks view as selected (activated) or not, and plays this factory's animation on it. */
    public void invoke(android.view.View view, boolean selected) {
        view.setActivated(selected);
        play(view);
    }
}
