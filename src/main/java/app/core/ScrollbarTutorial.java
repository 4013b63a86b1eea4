/*
 * Drives a scrollbar tutorial in which a hand drawable is animated on a ScrollbarView belonging to
 * a FastScrollController. The constructor resolves the hand drawable, an optional shadow helper
 * and paint, builds four animations from the factory, and wires two ValueAnimators to listeners
 * that report back to this object. handAlphaAt and handProgressAt map a time value to the hand's
 * opacity and slide position as piecewise curves. The loop animator's end value and duration come
 * from the controller's section count, and it is started at the end of construction; the pulse
 * animator is configured to repeat forever but is not started here.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

import dralalio.launcher.R;
import kotlin.time.DurationUnit;
import dralalio.launcher.scrollbar.ScrollbarView;

public final class ScrollbarTutorial {
    public static final long HAND_DELAY;
    public final PathInterpolator slideInterpolator;
    public final Animation resetAnimation;
    public final OvershootInterpolator bounceInterpolator;
    public float touchSlop;
    public final Drawable handDrawable;
    public final int lastTouchIndex;
    public final FastScrollController owner;

    public static final ScrollbarTutorialCompanion Companion = new ScrollbarTutorialCompanion();
    public final PathInterpolator fadeInterpolator = FadeInterpolator.INSTANCE;
    public final Animation pressAnimation;
    public final Animation releaseAnimation;
    public final Animation moveAnimation;
    public float lastProgress = Float.NaN;
    public float density;
    public float scrollProgress;
    public float trackProgress;
    public float handOffset;
    public float fadeAlpha;
    public float handScale;
    public float restScale = 0.8f;
    public float startX;
    public float targetProgress = -1.0f;
    public boolean isPressed;
    public boolean isPaused;
    public boolean isDragging;
    public boolean isVisible;
    public boolean isStarted;
    public boolean isFinished;
    public boolean shaderInitialized;
    public float lastWidth;
    public float lastHeight;
    public final float pointerIconSize;
    public final ShadowHelper shadowHelper;
    public final float handOffsetAlt;
    public final ScrollbarView scrollbarView;
    public final Paint paint;
    public final RectF bounds;
    public int currentIndex;
    public int previousIndex;
    public final ValueAnimator loopAnimator;
    public final ValueAnimator pulseAnimator;

    static {
        int i = Delays.DEFAULT_DELAY;
        // Three seconds, the base from which the loop animator's duration is derived.
        HAND_DELAY = Delay.ofInt(3, DurationUnit.SECONDS);
    }

    public ScrollbarTutorial(FastScrollController controller, ScrollbarView view, AnimationFactory2 animationFactory) {
        this.owner = controller;
        this.scrollbarView = view;
        Context context = view.getContext();
        this.pointerIconSize = DimensionHelper.readDimension(context, R.dimen.scrollbar_tutorial_pointer_icon_size);
        Drawable drawable = context.getDrawable(R.drawable.ic_scrollbar_tutorial_hand_on_wallpaper);
        // Uses the drawable unchanged when the platform tints natively, otherwise the result of
        // DrawableTinter.tint.
        this.handDrawable = InterceptorRegistry.supportsNativeTint(context) ? drawable : DrawableTinter.tint(TintMode.Companion, drawable, context);
        // Null when shadows are disabled, so any use of shadowHelper needs a null check.
        this.shadowHelper = ShadowPlayer.shadowEnabled ? new ShadowHelper() : null;
        this.paint = new Paint();
        this.bounds = new RectF();
        // 16 dp converted to pixels, e.g. 32 px at display density 2.0.
        this.handOffsetAlt = 16.0f * context.getResources().getDisplayMetrics().density;
        this.lastTouchIndex = -1;
        this.slideInterpolator = SlideInterpolator.INSTANCE;
        // A tension of 20 makes the motion overshoot its target strongly before settling.
        this.bounceInterpolator = new OvershootInterpolator(20.0f);
        AnimationFactory animationFactory2 = (AnimationFactory) animationFactory;
        // All four animations use type 3 and differ only by AnimationSpec id, 3 through 6.
        this.pressAnimation = animationFactory2.createAnimation(3, new AnimationSpec(3));
        this.releaseAnimation = animationFactory2.createAnimation(3, new AnimationSpec(4));
        this.moveAnimation = animationFactory2.createAnimation(3, new AnimationSpec(5));
        this.resetAnimation = animationFactory2.createAnimation(3, new AnimationSpec(6));
        this.currentIndex = -1;
        this.previousIndex = -1;
        // The 0..1 range is provisional; its end value is replaced below before the animator is
        // started.
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        ofFloat.setInterpolator(new LinearInterpolator());
        // Both animators share ScrollbarAnimatorListener, told apart by the last argument: 0 here
        // and 1 for the pulse.
        ofFloat.addUpdateListener(new ScrollbarAnimatorListener(this, ofFloat, 0));
        ofFloat.addListener(new ScrollbarTutorialListener(0, this));
        this.loopAnimator = ofFloat;
        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
        int i = Delays.DEFAULT_DELAY;
        // Each pulse cycle lasts 4.9 seconds and begins after a 300 ms start delay.
        AnimatorDurations.setDuration(ofFloat2, Delay.ofDouble(4.900000095367432d, DurationUnit.SECONDS));
        ofFloat2.setStartDelay(Delays.toMillis(Delay.ofInt(300, DurationUnit.MILLISECONDS)));
        // Repeat count -1 is ValueAnimator.INFINITE and mode 1 is RESTART, so every cycle runs
        // from 0 to 1 again.
        ofFloat2.setRepeatCount(-1);
        ofFloat2.setRepeatMode(1);
        ofFloat2.setInterpolator(new LinearInterpolator());
        ofFloat2.addUpdateListener(new ScrollbarAnimatorListener(this, ofFloat2, 1));
        ofFloat2.addListener(new PulseAnimatorListener(1, this));
        this.pulseAnimator = ofFloat2;
        // The loop end value shrinks as more sections are shown.
        int size = this.owner.sections.size();
        // With 0 or 1 sections ceil stays 1; with more, the inner term is always 0.3, so 2
        // sections give scale 1/1.05 and ceil ≈ 0.333, and 3 sections give scale 1/1.1 ≈ 0.909,
        // offset ≈ 0.091 and ceil ≈ 0.364.
        float ceil = 1.0f;
        if (size != 0) {
            float lastIndex = size - 1;
            float scale = 1.0f / (lastIndex * 0.050000012f + 1.0f);
            float offset = 0.050000012f * scale * lastIndex;
            if (size > 1) {
                ceil = 1.0f + lastIndex / (size - 1.0f) * -0.7f;
            }
            ceil = scale * ceil + offset;
        }
        this.loopAnimator.setFloatValues(0.0f, ceil);
        ValueAnimator valueAnimator = this.loopAnimator;
        // The loop duration is HAND_DELAY scaled by the loop end value.
        double d = ceil;
        int wholeLoops = StringFormatter.roundToInt(d);
        long j = HAND_DELAY;
        // A whole-number end value multiplies the duration exactly; otherwise the delay is scaled
        // in its own unit, so ceil 1 gives 3 s and ceil ≈ 0.364 gives about 1.09 s.
        if (wholeLoops == d) {
            j = Delays.multiply(wholeLoops, j);
        } else {
            DurationUnit sourceUnit = Delays.toDurationUnit(j);
            j = Delay.ofDouble(Delays.convert(j, sourceUnit) * d, sourceUnit);
        }
        AnimatorDurations.setDuration(valueAnimator, j);
        // End value and duration must be set before this call, because starting runs the loop
        // right away.
        this.loopAnimator.start();
    }

    /**
     * Hidden before 0.35, fades in through fadeInterpolator until 0.6, stays opaque until 4.05,
     * fades out until 4.45, then returns 0; e.g. t = 0.475 feeds 0.5 into the interpolator.
     */
    public final float handAlphaAt(float currentT) {
        if (currentT < 0.35f) {
            return 0.0f;
        }
        PathInterpolator pathInterpolator = this.fadeInterpolator;
        if (currentT < 0.6f) {
            return pathInterpolator.getInterpolation((currentT - 0.35f) / 0.25000003f);
        }
        if (currentT < 4.05f) {
            return 1.0f;
        }
        return currentT < 4.45f ? 1.0f - pathInterpolator.getInterpolation((currentT - 4.05f) / 0.39999962f) : 0.0f;
    }

    /**
     * Returns 0 until 0.75, then slides through slideInterpolator across the 2.2-long span ending
     * at 2.95, then eases from 1 back to 0.5 by 4.2, and holds 0.5 after that.
     */
    public final float handProgressAt(float currentT) {
        if (currentT < 0.75f) {
            return 0.0f;
        }
        if (currentT < 2.95f) {
            return this.slideInterpolator.getInterpolation((currentT - 0.75f) / 2.2f);
        }
        if (!(currentT < 4.2f)) {
            return 0.5f;
        }
        // f runs from 0 to 1 across the last segment; the bracketed polynomial is 0 at f = 0 and 1
        // at f = 1, giving results 1 and 0.5, and f = 0.5 gives about 0.703.
        float f = (currentT - 2.95f) / 1.2499998f;
        float f2 = f * f;
        float f3 = f * f2;
        float f4 = 3.0f * f2;
        return 1.0f - (f4 * f3 + (f4 + f3 - 6.0f * f2 * f2)) * 0.5f;
    }

}
