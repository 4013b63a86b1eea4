package app.core;

/**
 * Maps an observed position (a {@link PackedPoint} state) through a transform; TaskDispatcher 24
 * gives null while the position is unspecified or not finite.
 */
public final class PositionMapper {
    public final ObservedState positionState;
    public final PointTransform transform;

    public PositionMapper(ObservedState positionState, PointTransform transform) {
        this.positionState = positionState;
        this.transform = transform;
    }
}
