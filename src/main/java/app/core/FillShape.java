package app.core;

import android.graphics.Path;

/**
 * A fill of a Lottie shape layer (Lottie's ShapeFill): its colour and opacity (percent), how the
 * path is filled, and whether it is hidden.
 */
public final class FillShape {
    public final String name;
    public final boolean hidden;
    public final Path.FillType fillType;
    public final AnimatableInt color;
    public final AnimatableInt opacity;

    public FillShape(String name, boolean hidden, Path.FillType fillType, AnimatableInt color, AnimatableInt opacity) {
        this.name = name;
        this.hidden = hidden;
        this.fillType = fillType;
        this.color = color;
        this.opacity = opacity;
    }
}
