package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

/**
 * Lays out the spacing around views (the space before a view is its start padding, the space
 * after it its end padding) and gives them the colour drawn on the wallpaper.
 */
public final class SpacingHelper {
    /** How long an animated spacing change takes. */
    public static final long DURATION_MILLIS = 200L;

    public final Context context;

    public SpacingHelper(Context context) {
        this.context = context;
    }

    /** dp in pixels on this screen. */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** Animates the target's spacing from what it is now to {@code start} and {@code end} pixels. */
    public static void applySpacing(SpacingHelper helper, AnimatedTarget target, float start, float end) {
        View view = target.view;
        int fromStart = view.getPaddingStart();
        int fromEnd = view.getPaddingEnd();
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION_MILLIS);
        animator.setInterpolator(EaseInterpolator.fadeIn);
        animator.addUpdateListener(animation -> {
            float fraction = (float) animation.getAnimatedValue();
            setSpacing(view, fromStart + (start - fromStart) * fraction, fromEnd + (end - fromEnd) * fraction);
        });
        animator.start();
    }

    /** Sets the target's spacing to {@code start} and {@code end} pixels at once. */
    public static void applySpacingAlt(SpacingHelper helper, AnimatedTarget target, float start, float end) {
        setSpacing(target.view, start, end);
    }

    /**
     * Gives the target the colour drawn on the wallpaper (the theme's onWallpaperColor) after
     * {@code delayMillis}: an image is tinted, a text coloured.
     */
    public static void loadTintAttribute(SpacingHelper helper, AnimatedTarget target, long delayMillis) {
        View view = target.view;
        view.postDelayed(() -> {
            int color = ResourceAttributes.resolveColor(view.getContext(), R.attr.onWallpaperColor, null, 6);
            if (view instanceof ImageView) {
                ((ImageView) view).setImageTintList(ColorStateList.valueOf(color));
            } else if (view instanceof TextView) {
                ((TextView) view).setTextColor(color);
            }
        }, delayMillis);
    }

    private static void setSpacing(View view, float start, float end) {
        view.setPaddingRelative(Math.round(start), view.getPaddingTop(), Math.round(end), view.getPaddingBottom());
    }
}
