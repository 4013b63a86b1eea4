/*
 * Fills the whole view with a sparkle shader whose uniforms live in one ShaderUniforms object, set
 * as the Paint's shader. initShader loads colours, pixel size, time and a repeating noise bitmap
 * into those uniforms. onLayout keeps the size uniform current. While attached to a window, the
 * view registers itself with the view tree's lifecycle and unregisters on detach. stop and run
 * pause and resume the animator when one is set, and detach drops its update listeners.
 */
package app.core;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import dralalio.launcher.R;

public final class SparkleShaderView extends View implements PausableAnimated {

    public static final SparkleShaderViewCompanion Companion = new SparkleShaderViewCompanion();
    /**
     * Null means stop, run and detach leave the animation alone.
     */
    public ValueAnimator animator;
    /**
     * Kept so that onDetachedFromWindow removes the observer from the same lifecycle it was added
     * to.
     */
    public Lifecycle attachedObserver;
    public ShaderConfig config;
    public final Paint paint;
    public final ShaderUniforms uniforms;

    public SparkleShaderView(Context context) {
        super(context, null);

        uniforms = new ShaderUniforms();
        Paint paint = new Paint();
        // The Paint holds the uniforms object itself, so later uniform changes show on the next
        // drawPaint.
        paint.setShader(uniforms);
        this.paint = paint;
    }

    @Override
    public final void stop() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.pause();
        }
    }

    public final void initShader() {
        float density = getResources().getDisplayMetrics().density;
        // Scales with screen density, e.g. density 2.0 gives 0.8 × 2.0 = 1.6.
        float pixelate = 0.8f * density;
        int highlightColor = getContext().getColor(R.color.purchase_pro_shader_highlight);
        int backgroundColor = getContext().getColor(R.color.purchase_pro_background);
        int sparklesColor = getContext().getColor(R.color.purchase_pro_shader_sparkles);

        // Width and height are read now, so they are 0 if initShader runs before the first layout.
        ShaderConfig shaderConfig = new ShaderConfig(
                getWidth(),
                getHeight(),
                density,
                highlightColor,
                backgroundColor,
                sparklesColor);

        ShaderUniforms shader = uniforms;

        shader.setFloatUniform("in_gridNum", 0.4f);
        shader.setColorUniform("in_color", highlightColor);
        shader.setColorUniform("in_backgroundColor", backgroundColor);
        shader.setColorUniform("in_backgroundColor2", sparklesColor);

        setConfig(shaderConfig);
        Paint paint = this.paint;
        // The blend mode comes from the config just built, so it is set after setConfig.
        paint.setBlendMode(shaderConfig.blendMode);

        shader.setTime(0.0f);
        shader.setFloatUniform("in_pixelate", pixelate);

        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap bitmap = ((BitmapDrawable) getContext().getDrawable(R.drawable.sparkle_noise_perlin_noise)).getBitmap();
        // REPEAT tiling on both axes lets the noise texture cover any view size.
        BitmapShader bitmapShader = new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        bitmapShader.setFilterMode(2);

        shader.setInputShader("in_noise_bitmap", bitmapShader);
        // The bitmap's width and height are passed as one two-component float uniform.
        shader.setFloatUniform("in_noise_bitmap_size", bitmap.getWidth(), bitmap.getHeight());
    }

    public final ShaderConfig getConfig() {
        ShaderConfig obj = config;
        // Returns null until setConfig has run, for example through initShader.
        return obj != null ? obj : null;
    }

    @Override
    public final void run() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.resume();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        LifecycleOwner holder = ViewTreeLifecycleOwner.get(this);

        if (holder != null) {
            // The view adds itself as an observer, so it receives events from the lifecycle that
            // owns its view tree.
            Lifecycle observer = holder.getLifecycle();
            observer.addObserver(this);

            this.attachedObserver = observer;
        } else {
            // When no LifecycleOwner is found up the view tree, nothing is registered and the case
            // goes to Failures2.throwIllegalState.
            Failures2.throwIllegalState("Required value was null.");
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Lifecycle observer = this.attachedObserver;
        if (observer != null) {
            observer.removeObserver(this);
        }

        // Cleared so that a repeated detach does not try to remove the observer again.
        this.attachedObserver = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // The runtime shader only renders on hardware-accelerated canvases.
        if (!canvas.isHardwareAccelerated()) {
            return;
        }

        canvas.drawPaint(paint);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Size comes from the layout bounds, e.g. left 0 and right 1080 give a width of 1080.
        // invalidate then redraws with the new size.
        uniforms.setSize(right - left, bottom - top);
        invalidate();
    }

    public final void setConfig(ShaderConfig shaderConfig) {
        config = shaderConfig;
    }

    @Override
    public final void detach() {
        ValueAnimator valueAnimator = animator;
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
        }

        // After this, stop and run do nothing until a new animator is assigned.
        animator = null;
    }
}
