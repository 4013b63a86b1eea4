package app.core;

import com.airbnb.lottie.SimpleColorFilter;

/** Tints everything it is applied to with one ARGB colour (Lottie's SimpleColorFilter). */
public final class TintFilter extends SimpleColorFilter {
    public final int color;

    public TintFilter(int color) {
        super(color);
        this.color = color;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TintFilter && ((TintFilter) other).color == color;
    }

    @Override
    public int hashCode() {
        return color;
    }
}
