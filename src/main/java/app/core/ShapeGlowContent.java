/*
 * Fills the union of sibling paths as one shape, using animated color, opacity, optional blur and
 * an optional color filter. The constructor builds these animations from the FillShape and the
 * layer's blur property, listens to them and adds them to the layer. Their updates reach
 * invalidate, which invalidates the owning drawable. setContents collects the path sources, and
 * draw and getBounds rebuild the path from them on each call. addValueCallback swaps an
 * animation's value source by property key.
 */
package app.core;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;

public final class ShapeGlowContent implements DrawnContent, ValueChangeListener, KeyPathContent {
    public final AnimatedDrawable callback;
    public final IntAnimation colorAnimation;
    public CallbackAnimation colorFilterAnimation;
    /**
     * Filled by setContents with PathSource entries; the path is rebuilt from them on every draw
     * and bounds call.
     */
    public final ArrayList contents;
    public AnimatedValue blurAnimation;
    public final boolean hidden;
    /**
     * Radius last applied, so the mask filter is replaced only when the value changes.
     */
    public float lastBlurRadius;
    public final String name;
    public final IntAnimation opacityAnimation;
    public final RenderLayer lottieDrawable;
    /**
     * Scratch path shared by draw and getBounds; each resets it before use.
     */
    public final Path path;
    public final LayerPaint paint;

    public ShapeGlowContent(AnimatedDrawable animatedDrawable, RenderLayer renderLayer, FillShape fillShape) {
        this.path = new Path();
        this.paint = new LayerPaint(1, 0);
        this.contents = new ArrayList();
        this.lottieDrawable = renderLayer;
        String str = fillShape.name;
        AnimatableInt opacity = fillShape.opacity;
        AnimatableInt color = fillShape.color;
        this.name = str;
        this.hidden = fillShape.hidden;
        this.callback = animatedDrawable;
        // A blur animation exists here only if the layer has a blur property; otherwise the
        // BLUR_RADIUS callback can create one later.
        if (renderLayer.getBlurProperty() != null) {
            AnimatedValue anim = ((AnimatableFloat) renderLayer.getBlurProperty().amount).createAnimation();
            this.blurAnimation = anim;
            anim.addUpdateListener(this);
            renderLayer.addAnimation(this.blurAnimation);
        }
        if (color != null) {
            this.path.setFillType(fillShape.fillType);
            AnimatedValue anim2 = color.createAnimation();
            this.colorAnimation = (IntAnimation) anim2;
            anim2.addUpdateListener(this);
            renderLayer.addAnimation(anim2);
            AnimatedValue anim3 = opacity.createAnimation();
            this.opacityAnimation = (IntAnimation) anim3;
            anim3.addUpdateListener(this);
            renderLayer.addAnimation(anim3);
            return;
        }
        this.colorAnimation = null;
        this.opacityAnimation = null;
    }

    @Override
    public final void draw(Canvas canvas, Matrix parentMatrix, int i, ShadowStyle shadowStyle) {
        if (this.hidden) {
            return;
        }
        IntAnimation colorAnim = this.colorAnimation;
        int color = colorAnim.getIntValue(colorAnim.keyframes.currentKeyframe(), colorAnim.interpolatedProgress());
        // Opacity runs from 0 to 100 and is scaled to 0..1: 50 gives 0.5, so an incoming alpha of
        // 200 becomes 100.
        float opacity = ((Integer) this.opacityAnimation.getValue()).intValue() / 100.0f;
        int i2 = (int) (i * opacity);
        int clampAlpha = DrawUtils.clampAlpha(i2);
        // Keeps the RGB of the animated color and replaces its alpha: 0xFF3366CC with alpha 100
        // (0x64) becomes 0x643366CC.
        int i3 = color & 16777215;
        int i4 = clampAlpha << 24;
        LayerPaint paint = this.paint;
        paint.setColor(i3 | i4);
        CallbackAnimation colorFilter = this.colorFilterAnimation;
        if (colorFilter != null) {
            paint.setColorFilter((ColorFilter) colorFilter.getValue());
        }
        if (this.blurAnimation != null) {
            float floatValue = (Float) this.blurAnimation.getValue();
            // A zero radius removes any mask filter.
            if (floatValue == 0.0f) {
                paint.setMaskFilter(null);
            } else {
                float f3 = this.lastBlurRadius;
                // When the radius is unchanged, the paint keeps the filter it already has.
                if (floatValue != f3) {
                    RenderLayer layer = this.lottieDrawable;
                    BlurMaskFilter blurMaskFilter;
                    // The filter is cached on the layer by radius, so contents with equal radius
                    // share one. Its radius is half the value: 10 gives a BlurMaskFilter of 5.
                    if (layer.cachedBlurRadius == floatValue) {
                        blurMaskFilter = layer.cachedBlurFilter;
                    } else {
                        blurMaskFilter = new BlurMaskFilter(floatValue / 2.0f, BlurMaskFilter.Blur.NORMAL);
                        layer.cachedBlurFilter = blurMaskFilter;
                        layer.cachedBlurRadius = floatValue;
                    }
                    paint.setMaskFilter(blurMaskFilter);
                }
            }
            this.lastBlurRadius = floatValue;
        }
        if (shadowStyle != null) {
            // The shadow gets opacity on a 0–255 scale: 0.5 gives 127.
            shadowStyle.applyTo((int) (opacity * 255.0f), paint);
        } else {
            paint.clearShadowLayer();
        }
        Path path = this.path;
        path.reset();
        for (int i6 = 0; i6 < this.contents.size(); i6++) {
            // Each source path is transformed by the parent matrix as it is added.
            path.addPath(((PathSource) this.contents.get(i6)).getPath(), parentMatrix);
        }
        canvas.drawPath(path, paint);
    }

    @Override
    public final void getBounds(RectF rectF, Matrix matrix, boolean z) {
        Path path = this.path;
        path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            path.addPath(((PathSource) this.contents.get(i)).getPath(), matrix);
        }
        path.computeBounds(rectF, false);
        // Grows the bounds by one pixel on each side, so left 10 and right 20 become 9 and 21.
        rectF.set(rectF.left - 1.0f, rectF.top - 1.0f, rectF.right + 1.0f, rectF.bottom + 1.0f);
    }

    @Override
    public final void invalidate() {
        this.callback.invalidateSelf();
    }

    @Override
    public final void setContents(List contentsBefore, List contentsAfter) {
        // Only PathSource items from contentsAfter are kept, appended to any already held;
        // contentsBefore is ignored.
        for (int i = 0; i < contentsAfter.size(); i++) {
            ContentItem item = (ContentItem) contentsAfter.get(i);
            if (item instanceof PathSource) {
                this.contents.add((PathSource) item);
            }
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }

    @Override
    public final void addValueCallback(ValueProvider valueProvider, Object obj) {
        PointF pointF = PropertyKeys.POINT;
        // Keys are compared by identity; Integer.valueOf caches small values, so a boxed 1 (color)
        // or 4 (opacity) matches.
        if (obj == Integer.valueOf(1)) {
            this.colorAnimation.setValueCallback(valueProvider);
            return;
        }
        if (obj == Integer.valueOf(4)) {
            this.opacityAnimation.setValueCallback(valueProvider);
            return;
        }
        ColorFilter colorFilter = PropertyKeys.COLOR_FILTER;
        RenderLayer layer = this.lottieDrawable;
        if (obj == colorFilter) {
            // The previous color-filter animation is detached from the layer first; a null
            // provider then leaves no filter animation.
            CallbackAnimation previous = this.colorFilterAnimation;
            if (previous != null) {
                layer.removeAnimation(previous);
            }
            if (valueProvider == null) {
                this.colorFilterAnimation = null;
                return;
            }
            this.colorFilterAnimation = new CallbackAnimation(valueProvider, null);
            this.colorFilterAnimation.addUpdateListener(this);
            layer.addAnimation(this.colorFilterAnimation);
            return;
        }
        if (obj == PropertyKeys.BLUR_RADIUS) {
            AnimatedValue blur = this.blurAnimation;
            // An existing blur animation just takes the new provider; otherwise a callback-driven
            // one is created and registered.
            if (blur != null) {
                blur.setValueCallback(valueProvider);
                return;
            }
            this.blurAnimation = new CallbackAnimation(valueProvider, null);
            this.blurAnimation.addUpdateListener(this);
            layer.addAnimation(this.blurAnimation);
        }
    }

    @Override
    public final void resolveKeyPath(PropertyPath keyPath, int i, ArrayList accumulator, PropertyPath currentPartialKeyPath) {
        DrawUtils.resolveKeyPath(keyPath, i, accumulator, currentPartialKeyPath, this);
    }
}
