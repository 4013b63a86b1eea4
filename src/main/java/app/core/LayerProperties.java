package app.core;

/** What a graphics layer block may set (Compose's GraphicsLayerScope): here the alpha. */
public final class LayerProperties {
    public float alpha = 1.0F;
}
