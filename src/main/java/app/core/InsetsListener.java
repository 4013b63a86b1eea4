package app.core;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Hears the window insets a view is given (androidx's OnApplyWindowInsetsListener). It is also
 * added as the view's attach listener: a view that gets attached asks for its insets again, as a
 * view only receives them while attached.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener, View.OnAttachStateChangeListener {
    @Override
    default void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    default void onViewDetachedFromWindow(View view) {
    }
}
