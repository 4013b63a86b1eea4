package app.core;

import com.airbnb.lottie.model.content.RectangleShape;

/**
 * The model of a Lottie rectangle (Lottie's RectangleShape) as {@link CornerShape} reads it: its
 * name, whether it is hidden (reversed: drawn as an empty path), its centre position, its size and
 * its corner radius.
 */
public final class RectangleShapeData {
    public final String name;
    public final boolean reversed;
    public final SplitPointData position;
    public final SplitPointData size;
    public final FloatProperty.Source radius;

    public RectangleShapeData(RectangleShape shape) {
        this.name = shape.getName();
        this.reversed = shape.isHidden();
        this.position = new SplitPointData(shape.getPosition());
        this.size = new SplitPointData(shape.getSize());
        this.radius = new FloatProperty.Source(shape.getCornerRadius());
    }
}
