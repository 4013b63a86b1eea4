package app.core;

import android.view.View;

/**
 * The drawing transform of one view, set from a layer block (e.g. DispatchLambda 20): its alpha
 * and its vertical offset in pixels; {@code metrics} converts dp.
 */
public final class TransformScope {
    public final View view;
    public final ScreenDensity metrics;

    public TransformScope(View view) {
        this.view = view;
        this.metrics = () -> view.getResources().getDisplayMetrics().density;
    }

    public void setAlpha(float alpha) {
        view.setAlpha(alpha);
    }

    public void setOffset(float offset) {
        view.setTranslationY(offset);
    }
}
