package app.core;

import android.graphics.RuntimeShader;

/**
 * The glowing trail the scrollbar tutorial's hand leaves: a strip along x = progressX from the
 * anchor to the finger (coordinates as fractions of the resolution), widened by the expansion,
 * softened at its ends by the stretch and faded by the intensity. Needs {@link ShadowPlayer#shadowEnabled}.
 */
public final class ShadowHelper extends RuntimeShader {
    private static final String SOURCE =
            "uniform float2 resolution;\n"
            + "uniform float stripWidth;\n"
            + "uniform float progressX;\n"
            + "uniform float progressY;\n"
            + "uniform float anchorY;\n"
            + "uniform float stretch;\n"
            + "uniform float expansion;\n"
            + "uniform float intensity;\n"
            + "half4 main(float2 p) {\n"
            + "  float2 uv = p / resolution;\n"
            + "  float y0 = min(progressY, anchorY);\n"
            + "  float y1 = max(progressY, anchorY);\n"
            + "  float dy = max(max(y0 - uv.y, uv.y - y1), 0.0) * resolution.y * (1.0 + stretch);\n"
            + "  float dx = abs(uv.x - progressX) * resolution.x;\n"
            + "  float halfWidth = max(stripWidth * 0.5 * expansion, 1.0);\n"
            + "  float a = intensity * clamp(1.0 - length(float2(dx, dy)) / halfWidth, 0.0, 1.0);\n"
            + "  return half4(a, a, a, a);\n"
            + "}\n";

    /** Index of the letter the trail started on, -1 for none. */
    public int touchIndex = -1;

    public ShadowHelper() {
        super(SOURCE);
    }

    public void setStripWidth(float value) {
        setFloatUniform("stripWidth", value);
    }

    public void setTouchIndex(int value) {
        touchIndex = value;
    }

    public void setResolution(float width, float height) {
        setFloatUniform("resolution", width, height);
    }

    public void setProgressX(float value) {
        setFloatUniform("progressX", value);
    }

    public void setProgressY(float value) {
        setFloatUniform("progressY", value);
    }

    public void setAnchorY(float value) {
        setFloatUniform("anchorY", value);
    }

    public void setStretch(float value) {
        setFloatUniform("stretch", value);
    }

    public void setExpansion(float value) {
        setFloatUniform("expansion", value);
    }

    public void setIntensity(float value) {
        setFloatUniform("intensity", value);
    }
}
