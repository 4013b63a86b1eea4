/*
 * Stand-in for Material Components' FloatingActionButton (com.google.android.material:material).
 * Every served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link,
 * so the real class cannot run here. Only what the launcher's code uses is declared: a plain
 * image button.
 */
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/** A round action button; here an image button without Material's shadow and motion. */
public class FloatingActionButton extends ImageButton {
    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the button (Material animates a scale-in; here it just becomes visible). */
    public void show() {
        setVisibility(VISIBLE);
    }

    /** Hides the button (Material animates a scale-out; here it just becomes gone). */
    public void hide() {
        setVisibility(GONE);
    }

    /** Hides the button, then tells listener (may be null) that it is hidden. */
    public void hide(OnVisibilityChangedListener listener) {
        hide();
        if (listener != null) {
            listener.onHidden(this);
        }
    }

    /** Whether the button is shown (here there is no show animation to be in). */
    public boolean isOrWillBeShown() {
        return getVisibility() == VISIBLE;
    }

    /** Hears when the button has been hidden. */
    public abstract static class OnVisibilityChangedListener {
        public void onHidden(FloatingActionButton fab) {
        }
    }
}
