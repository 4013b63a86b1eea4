/*
 * Shows a wallpaper bitmap filling a rounded crop rectangle and lets the user pan it by touch and
 * zoom it within a fixed range. updateBitmapMatrix builds one bitmap-to-view matrix from the crop
 * bounds, the user scale and the pan offset, then hands it to both the bitmap shader and the
 * backdrop renderer so the two stay aligned. onTouchEvent feeds each accepted touch to a gesture
 * detector, a scale detector and a fling runnable, all built with this view. The first and last
 * touch of an interaction lock and unlock a chip and its container through the listener. Offset
 * and scale are kept across instance state saving.
 */
package dralalio.launcher.theming.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;

import app.core.AxisAnimation;
import app.core.Failures2;
import app.core.BackdropRenderer;
import app.core.BlurBackdropRenderer;
import app.core.ChipContainerHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.core.CoroutineErrors;
import app.core.CropViewDefaults;
import app.core.DimensionHelper;
import app.core.ErrorLogger;
import app.core.FallbackBackdropRenderer;
import app.core.FeatureFlags;
import app.core.FlingRunnable;
import app.core.FlingScroller;
import app.core.GestureListener;
import app.core.CropInsetsListener;
import app.core.InsetsListener;
import app.core.InteractionStateListener;
import app.core.LauncherViewModel;
import app.core.MathUtil;
import app.core.ScaleListener;
import app.core.ScaleRange;
import app.core.ScrollAxisMode;
import androidx.core.graphics.Insets;
import app.core.ViewElevationUtils;
import app.core.ViewCallbacks;
import app.core.WallpaperCropSavedState;

import dralalio.launcher.R;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class WallpaperCropView extends View {

  public static final CropViewDefaults Companion = new CropViewDefaults();
  /**
   * Bounds for the user zoom factor; applyScale clamps into it, and 1.0 means the bitmap just
   * covers the crop.
   */
  public static final ScaleRange scaleRange = new ScaleRange(1.0F, 5.0F);
  public static final ScrollAxisMode scrollAxisX = new ScrollAxisMode(3);
  public static final ScrollAxisMode scrollAxisY = new ScrollAxisMode(4);
  /**
   * Chosen once at construction from the flag and never replaced; it receives the same matrix as
   * the shader.
   */
  public final BackdropRenderer backdropRenderer;
  public final Paint backdropPaint;
  public final Paint bitmapPaint;
  public final Paint borderPaint;
  public final Matrix bitmapMatrix;
  /**
   * Crop rectangle in view coordinates; onDraw draws nothing while it is empty, and the fit and
   * centring in updateBitmapMatrix are measured against it.
   */
  public final RectF viewBounds;
  /**
   * Pan distance in view pixels; the matrix translates by its negation, so a positive x moves the
   * image left.
   */
  public final PointF offset;
  /**
   * Allowed pan range, symmetric about zero, with each half-extent equal to half of what the
   * scaled image overhangs the crop.
   */
  public final RectF bitmapBounds;
  /** {@link #bitmapMatrix} (bitmap to view) and {@link #viewBounds} (the crop, in view coordinates) as the crop reads them. */
  public final Matrix transformMatrix;
  /**
   * Same object as viewBounds, not a copy.
   */
  public final RectF cropRect;
  /**
   * Overscroll limit passed to rubberBand when the offset is turned into a drawn translation.
   */
  public final float maxOverscroll;
  public Bitmap bitmap;
  public float scale;
  public final GestureDetector gestureDetector;
  public final ScaleGestureDetector scaleDetector;
  public final FlingRunnable flingHandler;
  public InteractionStateListener interactionListener;
  public boolean interactionActive;
  /**
   * Touches that start within the bottom, left or right band of these insets are swallowed.
   */
  public Insets edgeSlop;
  /**
   * Decided on ACTION_DOWN and kept for every later event of that gesture.
   */
  public boolean touchOutsideEdge;
  public boolean shouldDrawBackdrop = true;
  public float backdropOverlayAlpha;
  /**
   * Overlay colour: RGB of wallpaperBaseColor with an alpha taken from backdropOverlayAlpha.
   */
  public int backdropOverlayColor;
  public int wallpaperBaseColor;
  public float cornerRadius;

  public WallpaperCropView(Context context) {
    // Mask 14 sets bits 2, 4 and 8, so attrs, defStyle and defStyleRes all fall back to defaults.
    this(context, null, 0, 0, 14, null);
  }

  public WallpaperCropView(Context context, AttributeSet attrs) {
    // Mask 12 keeps attrs and defaults both style arguments.
    this(context, attrs, 0, 0, 12, null);
  }

  public WallpaperCropView(Context context, AttributeSet attrs, int defStyle) {
    // Mask 8 defaults only defStyleRes.
    this(context, attrs, defStyle, 0, 8, null);
  }

  public WallpaperCropView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);

    this.backdropRenderer = FeatureFlags.useBlurBackdrop
            ? new BlurBackdropRenderer(context)
            : new FallbackBackdropRenderer(22);

    // Flag 1 is anti-aliasing; the colour is opaque black.
    Paint backdropPaint = new Paint(1);
    backdropPaint.setStyle(Paint.Style.FILL);
    backdropPaint.setColor(-16777216);
    this.backdropPaint = backdropPaint;

    this.bitmapPaint = new Paint(1);

    Paint borderPaint = new Paint(1);
    borderPaint.setStyle(Paint.Style.STROKE);
    borderPaint.setStrokeWidth(DimensionHelper.readDimension(context, R.dimen.material4));
    borderPaint.setColor(context.getColor(R.color.on_background_dark));
    this.borderPaint = borderPaint;

    this.bitmapMatrix = new Matrix();
    this.viewBounds = new RectF();
    this.offset = new PointF();
    this.bitmapBounds = new RectF();
    // Aliases, not copies, so readers always see the live matrix and bounds.
    this.transformMatrix = this.bitmapMatrix;
    this.cropRect = this.viewBounds;
    this.maxOverscroll = DimensionHelper.readDimension(context, R.dimen.wallpaper_crop_view_max_overscroll_raw);
    this.scale = 1.0F;
    this.gestureDetector = new GestureDetector(context, new GestureListener(this, 2));
    this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(this));
    this.flingHandler = new FlingRunnable(this);
    this.edgeSlop = Insets.NONE;
    InsetsListener insetsListener = new CropInsetsListener(this);
    WeakHashMap viewTags = ViewCallbacks.viewMap;
    ViewElevationUtils.attachInsetsListener(this, insetsListener);
  }

  /**
   * Each set bit in mask replaces the matching argument with null or 0.
   */
  public WallpaperCropView(Context context, AttributeSet attrs, int defStyle, int defStyleRes, int mask, DefaultConstructorMarker marker) {
    this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyle, (mask & 8) != 0 ? 0 : defStyleRes);
  }

  /**
   * Runs the lock only on the transition into an active interaction, so repeated calls do nothing;
   * the listener must be a ChipContainerHolder or the cast fails.
   */
  public static final void notifyInteractionStarted(WallpaperCropView view) {
    if (!view.interactionActive) {
      view.interactionActive = true;
      InteractionStateListener listener = view.interactionListener;
      if (listener != null) {
        ChipContainerHolder holder = (ChipContainerHolder) listener;
        Chip binding = (Chip) holder.chip;
        ViewGroup container = (ViewGroup) holder.container;
        LauncherViewModel.setInteractionLocked(binding, true);
        LauncherViewModel.setInteractionLocked(container, true);
      }
    }

  }

  /**
   * Offset is scaled by the zoom ratio so the same image point stays at the crop centre. Example:
   * offset.x 100 at scale 2, then request 3, gives ratio 1.5 and offset.x 150; a request of 7
   * clamps to 5. A true resetOffset skips the offset clamp in updateBitmapMatrix.
   */
  public static final void applyScale(WallpaperCropView view, float scaleFactor, boolean resetOffset) {
    float previousScale = view.scale;
    view.scale = ((Number) MathUtil.clampValue(scaleFactor, scaleRange)).floatValue();
    float scaleDelta = view.scale / previousScale;
    PointF viewOffset = view.offset;
    viewOffset.offset(viewOffset.x * (scaleDelta - 1.0F), viewOffset.y * (scaleDelta - 1.0F));

    view.updateBitmapMatrix(resetOffset);
  }

  /**
   * Does nothing until both a bitmap and its shader exist. Worked case: bitmap 1002x502 (inner
   * 1000x500) in a 400x400 crop gives base 0.8, an 800x400 image and pan range x ±200, y 0. At
   * scale 2 it gives base 1.6, a 1600x800 image and range x ±600, y ±200.
   */
  public final void updateBitmapMatrix(boolean updateRenderer) {
    Bitmap currentBitmap = this.bitmap;
    if (currentBitmap != null) {
      Shader shader = this.bitmapPaint.getShader();
      if (shader != null) {
        RectF bounds = this.viewBounds;
        float viewWidth = bounds.width();
        float viewHeight = bounds.height();
        int bitmapWidth = currentBitmap.getWidth();
        int bitmapHeight = currentBitmap.getHeight();
        // The bitmap carries a 1px transparent border on each side
        float innerWidth = (float) (bitmapWidth - 2);
        float innerHeight = (float) (bitmapHeight - 2);
        float baseScale;
        // Compares aspect ratios by cross-multiplying; a relatively wider image is fitted by
        // height so it still covers the crop, otherwise by width.
        if (innerWidth * viewHeight > viewWidth * innerHeight) {
          baseScale = viewHeight / innerHeight;
        } else {
          baseScale = viewWidth / innerWidth;
        }

        baseScale *= this.scale;

        float scaledWidth = innerWidth * baseScale;
        float maxOffsetX = Math.abs(scaledWidth - viewWidth) / 2.0F;
        float maxOffsetY = Math.abs(innerHeight * baseScale - viewHeight) / 2.0F;
        RectF maxBounds = this.bitmapBounds;
        maxBounds.set(-maxOffsetX, -maxOffsetY, maxOffsetX, maxOffsetY);
        PointF currentOffset = this.offset;
        // When true, the offset is left unclamped and only the drawn position is limited by
        // rubberBand.
        if (!updateRenderer) {
          currentOffset.x = MathUtil.clamp(currentOffset.x, maxBounds.left, maxBounds.right);
          currentOffset.y = MathUtil.clamp(currentOffset.y, maxBounds.top, maxBounds.bottom);
        }

        // Centres the whole bitmap, border included, on the origin before scaling, then moves it
        // to the crop centre.
        float pivotX = (float) -bitmapWidth / 2.0F;
        float pivotY = (float) -bitmapHeight / 2.0F;
        Matrix matrix = this.bitmapMatrix;
        matrix.setTranslate(pivotX, pivotY);
        matrix.postScale(baseScale, baseScale);
        matrix.postTranslate(bounds.centerX(), bounds.centerY());

        // Only the drawn translation is banded; the stored offset keeps any overshoot.
        float rubberOffsetX = ErrorLogger.rubberBand(currentOffset.x, maxBounds.left, maxBounds.right, this.maxOverscroll);
        float rubberOffsetY = ErrorLogger.rubberBand(currentOffset.y, maxBounds.top, maxBounds.bottom, this.maxOverscroll);

        matrix.postTranslate(-rubberOffsetX, -rubberOffsetY);
        // The renderer is updated before the shader with the same matrix so the backdrop and crop
        // match in this frame.
        this.backdropRenderer.updateBitmap(currentBitmap, matrix);

        shader.setLocalMatrix(matrix);
        this.invalidate();
      }
    }
  }

  /**
   * Mirror of notifyInteractionStarted: unlocks the chip and container once, only when an
   * interaction was active.
   */
  public final void notifyInteractionEnded() {
    if (this.interactionActive) {
      this.interactionActive = false;
      InteractionStateListener listener = this.interactionListener;
      if (listener != null) {
        ChipContainerHolder holder = (ChipContainerHolder) listener;
        Chip binding = (Chip) holder.chip;
        ViewGroup view = (ViewGroup) holder.container;
        LauncherViewModel.setInteractionLocked(binding, false);
        LauncherViewModel.setInteractionLocked(view, false);
      }
    }

  }

  public final float getBackdropOverlayAlpha() {
    return this.backdropOverlayAlpha;
  }

  public final float getCornerRadius() {
    return this.cornerRadius;
  }

  public final boolean getShouldDrawBackdrop() {
    return this.shouldDrawBackdrop;
  }

  public final int getWallpaperBaseColor() {
    return this.wallpaperBaseColor;
  }

  /**
   * Order: blurred or fallback backdrop, opaque black behind the crop, overlay colour over the
   * whole canvas, then the bitmap and border clipped to the rounded crop.
   */
  @Override
  public final void onDraw(Canvas canvas) {
    RectF viewRect = this.viewBounds;
    if (viewRect.isEmpty()) {
      return;
    }
    if (this.shouldDrawBackdrop) {
      if (bitmap != null) {
        backdropRenderer.drawBackdrop(canvas, bitmap, bitmapMatrix);
      }
      canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, backdropPaint);
    }
    canvas.drawColor(backdropOverlayColor);
    canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, bitmapPaint);
    canvas.drawRoundRect(viewRect, cornerRadius, cornerRadius, borderPaint);
  }

  @Override
  public final void onRestoreInstanceState(Parcelable state) {
    // The state must be the type produced by onSaveInstanceState, or the cast fails.
    WallpaperCropSavedState savedState = (WallpaperCropSavedState) state;
    super.onRestoreInstanceState(savedState.superState);
    offset.set(savedState.offset);
    scale = savedState.scale;
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    return new WallpaperCropSavedState(super.onSaveInstanceState(), this.offset, this.scale);
  }

  @Override
  public final void onSizeChanged(int w, int h, int oldw, int oldh) {
    // The renderer is resized first so the matrix it then receives matches the new size; the
    // offset is not clamped here.
    this.backdropRenderer.resize(w, h);
    this.updateBitmapMatrix(true);
  }

  @Override
  public final boolean onTouchEvent(MotionEvent event) {
    // When disabled or without a bitmap, the event is still consumed so nothing beneath receives
    // it.
    if (isEnabled() && bitmap != null) {
      int action;
      if (event.getAction() == 0) {
        this.touchOutsideEdge = event.getY() > this.getHeight() - this.edgeSlop.bottom || event.getX() < this.edgeSlop.left || event.getX() > this.getWidth() - this.edgeSlop.right;
      }

      if (this.touchOutsideEdge) {
        return true;
      } else {
        action = event.getAction();
        FlingRunnable flingHandler = this.flingHandler;
        // ACTION_DOWN stops any running fling: clears the cancelled flag, removes the posted
        // runnable and aborts both axis scrollers and their stoppers.
        if (action == 0) {
          flingHandler.cancelled = false;
          flingHandler.view.removeCallbacks(flingHandler);

          FlingScroller scrollerX = flingHandler.scrollerX;
          scrollerX.scroller.abortAnimation();
          scrollerX.stopper.cancel();

          FlingScroller scrollerY = flingHandler.scrollerY;
          scrollerY.scroller.abortAnimation();
          scrollerY.stopper.cancel();
        }

        // Both detectors see every event; only the gesture detector's result decides consumption.
        boolean handledScroll = gestureDetector.onTouchEvent(event);
        scaleDetector.onTouchEvent(event);

        int eventAction = event.getAction();
        // Actions 1 and 3 are ACTION_UP and ACTION_CANCEL.
        boolean isFinished = eventAction == 1 || eventAction == 3;

        if (isFinished && !flingHandler.cancelled) {
          AxisAnimation touchX = flingHandler.touchX;
          WallpaperCropView view = flingHandler.view;
          PointF offset = view.offset;
          RectF bounds = view.bitmapBounds;

          boolean isOutsideX = ErrorLogger.isOutOfBounds(touchX, offset.x, bounds.left, bounds.right);
          boolean isOutsideY = ErrorLogger.isOutOfBounds(flingHandler.touchY, offset.y, bounds.top, bounds.bottom);

          // The interaction ends here only if the offset is within bounds on both axes; otherwise
          // it stays active at this point.
          if (!isOutsideX && !isOutsideY) {
            notifyInteractionEnded();
          }
        }

        if (!handledScroll && !super.onTouchEvent(event)) {
          return false;
        }
        return true;
      }
    }
    return true;
  }

  public final void setBackdropOverlayAlpha(float value) {
    // NaN fails both comparisons and is rejected like any value outside 0 to 1.
    if (0.0F <= value && value <= 1.0F) {
      backdropOverlayAlpha = value;

      int baseColor = wallpaperBaseColor;
      // Alpha factor: 1.0 = fully opaque overlay, 0.0 = no overlay
      int alpha = (int) (value * 255);
      if (alpha < 0) alpha = 0;
      if (alpha > 255) alpha = 255;

      backdropOverlayColor = (alpha << 24) | (baseColor & 0x00FFFFFF);
      invalidate();
    } else {
      Failures2.throwIllegalArgument("backdropOverlayAlpha must be between 0 and 1");
    }

  }

  public final void setBitmap(Bitmap value) {
    // At least 3x3 so the inner size after the border is at least 1, which keeps the fit division
    // in updateBitmapMatrix finite.
    if (value != null && (value.getWidth() < 3 || value.getHeight() < 3)) {
      Failures2.throwIllegalArgument("Bitmap must be at least 3x3 pixels, including a 1px transparent border on each side.");
    } else {
      bitmap = value;
      Paint paint = bitmapPaint;
      if (value == null) {
        // Clearing also empties the renderer, so no stale backdrop is drawn.
        paint.setShader(null);
        backdropRenderer.clear();
        invalidate();
      } else {
        // CLAMP repeats edge pixels; with a transparent border, area beyond the image draws
        // transparent.
        paint.setShader(new BitmapShader(value, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        updateBitmapMatrix(true);
      }
    }

  }

  public final void setCornerRadius(float cornerRadius) {
    this.cornerRadius = cornerRadius;
    this.invalidate();
  }

  /**
   * The casts in the notify methods require a ChipContainerHolder here; null disables locking.
   */
  public final void setOnInteractionStateChangedListener(InteractionStateListener listener) {
    this.interactionListener = listener;
  }

  public final void setShouldDrawBackdrop(boolean value) {
    shouldDrawBackdrop = value;
    invalidate();
  }

  public final void setWallpaperBaseColor(int color) {
    this.wallpaperBaseColor = color;
    // Forces full alpha because the paint alpha scales the shader's output; only the RGB matters.
    this.bitmapPaint.setColor(255 << 24 | color & 0x00FFFFFF);
    int alpha = (int) (backdropOverlayAlpha * 255);
    if (alpha < 0) alpha = 0;
    if (alpha > 255) alpha = 255;
    // Same formula as setBackdropOverlayAlpha, so changing the base colour keeps the current
    // overlay strength.
    backdropOverlayColor = (alpha << 24) | (color & 0x00FFFFFF);
    invalidate();
  }
}
