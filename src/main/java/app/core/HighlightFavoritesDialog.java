/*
 * Shows an onboarding overlay that opens a cutout over a highlighted area and places a floating
 * tip beside it. The constructor inflates the root view and wires its click handlers. It then sets
 * a guideline to place the tip, starts a 300 ms cutout animation and fades the tip in. dismiss
 * runs at most once: it logs a close event, fades the tip out and animates the cutout with a
 * reference to close. removeView detaches the root view from the container before the superclass
 * removal runs.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Guideline;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.FloatingTipView;
import dralalio.launcher.ui.CutoutOverlayView;

public final class HighlightFavoritesDialog extends OverlayDialog {
   public boolean closed;
   public final int layoutId;
   public final ViewGroup rootView;
   public final CutoutOverlayView cutoutOverlay;
   public final FloatingTipView tipView;

   /**
    * A null positioner leaves the cutout bounds null and puts the guideline at half the container
    * height. initialCutoutIconResId goes to the first animateCutout call.
    */
   public HighlightFavoritesDialog(BaseLauncherActivity activity, DialogParams params, CacheConfig config, int initialCutoutIconResId, CutoutPositioner positioner) {
      super(activity, params, config);
      this.layoutId = R.layout.highlight_favorites_overlay_dialog;
      this.rootView = this.createRootView();
      Context context = rootView.getContext();
      this.cutoutOverlay = (CutoutOverlayView) rootView.findViewById(R.id.cutout_overlay);
      this.tipView = (FloatingTipView) rootView.findViewById(R.id.floating_tip);
      Guideline guideline = (Guideline) rootView.findViewById(R.id.guideline_cutout_bottom);
      float cutoutIconSize = context.getResources().getDimension(R.dimen.material24);
      float floatingTipOffset = context.getResources().getDimension(R.dimen.material4);
      float tipHorizontalPadding = context.getResources().getDimension(R.dimen.material24);
      rootView.setOnClickListener(new ViewClickListener(5, this));
      this.tipView.screenName = "highlight_favorites_tip";
      this.tipView.setOnCloseClick(new IndexedGetter(this, 0));
      this.tipView.setOnButtonClick(new IndexedGetter(this, 1));
      View container = this.container;
      // For example, a container 1200 px tall puts the guideline at 600.
      if (positioner == null) {
         guideline.setGuidelineBegin(container.getHeight() / 2);
      } else {
         // These bounds use zero spacing. They only position the guideline; the cutout itself is
         // computed again below with spacing.
         Rect computedCutoutBounds = positioner.computeBounds(container.getHeight(), container.getWidth(), 0);
         Rect tipBaseRect = Rects.inflateRect(PxMath.roundPx(floatingTipOffset), computedCutoutBounds);
         // Integer.MIN_VALUE is the AT_MOST mode and 0 is UNSPECIFIED. The tip is capped at the
         // base rect's width, and its height is free. The measure must run first so
         // getMeasuredHeight below is valid.
         this.tipView.measure(View.MeasureSpec.makeMeasureSpec(tipBaseRect.width(), Integer.MIN_VALUE),
               View.MeasureSpec.makeMeasureSpec(0, 0));
         int containerHeight = container.getHeight();
         ViewGroup.LayoutParams layoutParams = this.tipView.getLayoutParams();
         ViewGroup.MarginLayoutParams marginParams;
         if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            marginParams = (ViewGroup.MarginLayoutParams) layoutParams;
         } else {
            marginParams = null;
         }

         // Keep the tip fully visible above the bottom edge of the container.
         int maxTipTop = containerHeight - (marginParams != null ? marginParams.bottomMargin : 0) - this.tipView.getMeasuredHeight();
         // Example: container 1000, bottom margin 16, tip height 200 gives maxTipTop 784. A base
         // rect bottom of 900 then clamps the guideline to 784.
         guideline.setGuidelineBegin(Math.min(tipBaseRect.bottom, maxTipTop));
      }

      View overlayContainer = this.container;
      CutoutOverlayView overlay = this.cutoutOverlay;
      // Color 0 is fully transparent.
      overlay.setOverlayColor(0);
      overlay.setCutoutCornerRadiusPx(cutoutIconSize);
      Rect cutoutBounds;
      // Unlike the guideline pass, this call passes spacing derived from the icon size, so these
      // bounds can differ from the earlier ones.
      if (positioner != null) {
         cutoutBounds = positioner.computeBounds(overlayContainer.getHeight(), overlayContainer.getWidth(),
               CoroutineLauncher.spacingFor(cutoutIconSize));
      } else {
         cutoutBounds = null;
      }

      Rect overlayBounds;
      if (cutoutBounds != null) {
         // The starting bounds get two inflations, by the tip offset and then by the horizontal
         // padding. The animation target below uses only the tip offset.
         Rect tipBounds = Rects.inflateRect(PxMath.roundPx(floatingTipOffset), cutoutBounds);
         overlayBounds = Rects.inflateRect(PxMath.roundPx(tipHorizontalPadding), tipBounds);
      } else {
         overlayBounds = null;
      }

      overlay.setCutoutBounds(overlayBounds);
      // The tip starts invisible so the fade-in at the end of the constructor goes from 0 to 1.
      this.tipView.setAlpha(0.0F);
      CutoutOverlayView.animateCutout$default(overlay, initialCutoutIconResId, null, 6);
      Rect targetBounds;
      if (cutoutBounds != null) {
         targetBounds = Rects.inflateRect(PxMath.roundPx(floatingTipOffset), cutoutBounds);
      } else {
         targetBounds = null;
      }

      int shortDelay = Delays.DEFAULT_DELAY;
      long duration = DurationMath.toDuration(300, DurationUnits.MILLISECONDS);
      // Cancelling any running animator stops two animators from writing the cutout at once. The
      // new one is stored back on the overlay so a later run can cancel it.
      ValueAnimator previousAnimator = overlay.animator;
      if (previousAnimator != null) {
         previousAnimator.cancel();
      }

      // A copy of the current cutout rect fixes the start of the animation while the overlay keeps
      // updating its own rect.
      RectF initialRect = new RectF(overlay.cutoutRect);
      // Without target bounds the cutout shrinks to its center point.
      RectF collapsedRect = new RectF(
         initialRect.centerX(), initialRect.centerY(), initialRect.centerX(), initialRect.centerY()
      );
      RectF targetRect = targetBounds != null ? new RectF(targetBounds) : collapsedRect;
      float cornerRadius = overlay.getCutoutCornerRadiusPx();
      // The 0 to 1 fraction drives CutoutUpdateListener. It moves the cutout from initialRect to
      // targetRect using the corner radius and icon size.
      ValueAnimator cutoutAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
      Animators.setDuration(cutoutAnimator, duration);
      cutoutAnimator.addUpdateListener(
         new CutoutUpdateListener(overlay, initialRect, targetRect, cornerRadius, cutoutIconSize)
      );
      cutoutAnimator.start();
      overlay.animator = cutoutAnimator;
      String screenName = this.tipView.screenName;
      if (screenName != null) {
         InteractionLogger.logScreenResult(4, "screen_open", screenName, null);
      }

      this.tipView.animate().alpha(1.0F).setDuration(300L).start();
   }

   @Override
   public final int getLayoutId() {
      return this.layoutId;
   }

   public final void dismiss() {
      // The closed flag makes repeated dismiss calls do nothing, so the close logging and
      // animations run once.
      if (!this.closed) {
         this.closed = true;
         int tipState = FloatingTipView.tipState;
         FloatingTipView tip = this.tipView;
         String screenName = tip.screenName;
         if (screenName != null) {
            InteractionLogger.logScreenResult(4, "screen_close", screenName, null);
         }

         // EndAction(2) runs after the 300 ms fade-out ends.
         tip.animate().alpha(0.0F).setDuration(300L).withEndAction(new EndAction(2)).start();
         UsageStatsIntentRef closeRef = new UsageStatsIntentRef(0, this, HighlightFavoritesDialog.class, "close", "close()V", 0, 0, 6);
         // Icon id 0 is passed along with a reference to this dialog's close method.
         CutoutOverlayView.animateCutout$default(this.cutoutOverlay, 0, closeRef, 2);
      }
   }

   @Override
   public final void removeView() {
      // The root view comes out of the container before the superclass removal.
      this.container.removeView(this.rootView);
      super.removeView();
   }
}
