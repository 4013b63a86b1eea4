/*
 * Stand-in for Material Components' MaterialCardView (com.google.android.material:material). Every
 * served Material release (1.9.0 and later) ships resources that Debian's aapt cannot link, so the
 * real class cannot run here. Only what the launcher's code uses is declared: a card whose touch
 * ripple takes a colour, as the real MaterialCardView does.
 */
package com.google.android.material.card;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A card container whose pressed state shows a ripple of {@link #setRippleColor}. */
public class MaterialCardView extends FrameLayout {
    public MaterialCardView(Context context) {
        super(context);
    }

    public MaterialCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The colour of the ripple shown over the card when it is touched. */
    public void setRippleColor(ColorStateList color) {
        setForeground(new RippleDrawable(color, null, null));
    }
}
