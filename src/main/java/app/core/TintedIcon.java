package app.core;

import android.graphics.drawable.Drawable;

/**
 * An icon drawn in a colour: from a drawable resource ({@link #iconRes}) in {@link #tint}, with an
 * optional content description; or a {@link #drawable} in {@link #tintSpec} ({@link #render}
 * gives it tinted). {@link #rotation} and {@link #badge} are accepted for the icon's shape and not
 * drawn here.
 */
public final class TintedIcon {
    public final int iconRes;
    public final int tint;
    public final CharSequence description;
    public final Drawable drawable;
    public final TintSpec tintSpec;
    public final float rotation;
    public final Object badge;

    public TintedIcon(int iconRes, int tint, CharSequence description) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.description = description;
        this.drawable = null;
        this.tintSpec = null;
        this.rotation = 0.0f;
        this.badge = null;
    }

    /** A drawable in tintSpec; defaults marks the defaulted arguments. */
    public TintedIcon(Drawable drawable, TintSpec tintSpec, float rotation, Object badge, int defaults) {
        this.iconRes = 0;
        this.tint = tintSpec.color;
        this.description = null;
        this.drawable = drawable;
        this.tintSpec = tintSpec;
        this.rotation = rotation;
        this.badge = badge;
    }

    /** The drawable, tinted (a copy); null without a drawable. */
    public Drawable render() {
        Drawable.ConstantState state = drawable != null ? drawable.getConstantState() : null;
        if (state == null) {
            return null;
        }
        Drawable copy = state.newDrawable().mutate();
        copy.setTint(tintSpec.color);
        if (tintSpec.alpha >= 0) {
            copy.setAlpha(tintSpec.alpha);
        }
        return copy;
    }
}
