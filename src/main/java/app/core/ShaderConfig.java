package app.core;

import android.graphics.BlendMode;

/**
 * What the sparkle background was set up with: view size, density, its three colours and the
 * blend mode its paint draws with (the shader paints the whole, opaque background).
 */
public final class ShaderConfig {
    public final int width;
    public final int height;
    public final float density;
    public final int highlightColor;
    public final int backgroundColor;
    public final int sparklesColor;
    public final BlendMode blendMode = BlendMode.SRC_OVER;

    public ShaderConfig(int width, int height, float density, int highlightColor, int backgroundColor, int sparklesColor) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.highlightColor = highlightColor;
        this.backgroundColor = backgroundColor;
        this.sparklesColor = sparklesColor;
    }
}
