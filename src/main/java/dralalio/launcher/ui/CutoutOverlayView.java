package dralalio.launcher.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * A scrim over the screen with a rounded hole (the cutout) that shows what is under it, e.g. the
 * favourites an onboarding tip points at.
 */
public class CutoutOverlayView extends View {
    /** The cutout, in this view's coordinates. */
    public final RectF cutoutRect = new RectF();
    /** The cutout's running animation, if any. */
    public ValueAnimator animator;

    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int overlayColor;
    private float cutoutCornerRadiusPx;

    public CutoutOverlayView(Context context) {
        this(context, null);
    }

    public CutoutOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    public int getOverlayColor() {
        return overlayColor;
    }

    public void setCutoutCornerRadiusPx(float radius) {
        cutoutCornerRadiusPx = radius;
        invalidate();
    }

    public float getCutoutCornerRadiusPx() {
        return cutoutCornerRadiusPx;
    }

    /** Puts the cutout at bounds; null leaves no cutout. */
    public void setCutoutBounds(Rect bounds) {
        if (bounds == null) {
            cutoutRect.setEmpty();
        } else {
            cutoutRect.set(bounds);
        }
        invalidate();
    }

    /**
     * Fades the scrim to the colour resource colorRes (0: transparent) over 300 ms, then runs
     * onEnd (when given). Mask bit 2 leaves onEnd out.
     */
    public static void animateCutout$default(CutoutOverlayView view, int colorRes, Function0 onEnd, int mask) {
        Function0 end = (mask & 4) != 0 ? null : onEnd;
        int target = colorRes == 0 ? 0 : view.getContext().getColor(colorRes);
        ValueAnimator fade = ValueAnimator.ofObject(new ArgbEvaluator(), view.overlayColor, target);
        fade.setDuration(300L);
        fade.addUpdateListener(animation -> view.setOverlayColor((Integer) animation.getAnimatedValue()));
        if (end != null) {
            fade.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    end.invoke();
                }
            });
        }
        fade.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(overlayColor);
        if (!cutoutRect.isEmpty()) {
            canvas.drawRoundRect(cutoutRect, cutoutCornerRadiusPx, cutoutCornerRadiusPx, clearPaint);
        }
    }
}
