package app.core;

/**
 * The properties of a drawing layer as a block sets them (Compose's GraphicsLayerScope): the shape
 * it is clipped to; {@link #flags} marks the properties changed (0x4000 the shape).
 */
public final class LayerScope {
    public PathWrapper target;
    public int flags;
    public boolean applied;

    public void setTarget(PathWrapper target) {
        this.target = target;
    }
}
