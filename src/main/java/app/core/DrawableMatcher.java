/*
 * Matcher that holds a fixed drawable and returns it from getDrawable, ignoring the lambda
 * argument. It accepts no view, treats every object as the same kind, and forwards invalidate to
 * the dispatcher given at construction.
 */
package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class DrawableMatcher extends BaseMatcher {

    public final Drawable drawable;
    public final TaskDispatcher delegate;

    public DrawableMatcher(Drawable drawable, TaskDispatcher dispatcher) {
        super(0);
        this.drawable = drawable;

        this.delegate = dispatcher;
    }

    @Override
    public final void invalidate() {
        this.delegate.invalidate();
    }

    @Override
    public final boolean isSameKind(Object o) {
        return true;
    }



    @Override
    public final boolean accepts(View view) {
        return false;
    }

    /**
     * Stricter than isSameKind, which answers true for any object: this is true only for another
     * DrawableMatcher.
     */
    @Override
    public final boolean isInstance(Object o) {
        return o instanceof DrawableMatcher;
    }

    @Override
    public final Object getDrawable (LauncherSuspendLambda lambda) {
        return this.drawable;
    }
}
