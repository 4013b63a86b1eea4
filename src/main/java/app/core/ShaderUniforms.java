package app.core;

import android.graphics.RuntimeShader;

/**
 * The sparkle shader of the Pro purchase screen (AGSL, Android 13+): a dark background lit by a
 * highlight glow from the top, with sparkles where the noise bitmap is brightest, twinkling with
 * time. Inputs: in_gridNum (sparkle grid density), in_pixelate (pixel block size), the colours
 * in_color (highlight), in_backgroundColor and in_backgroundColor2 (sparkles), and the noise bitmap.
 */
public final class ShaderUniforms extends RuntimeShader {
    static final String SOURCE =
            "uniform float in_time;\n"
            + "uniform float2 in_size;\n"
            + "uniform float in_gridNum;\n"
            + "uniform float in_pixelate;\n"
            + "layout(color) uniform half4 in_color;\n"
            + "layout(color) uniform half4 in_backgroundColor;\n"
            + "layout(color) uniform half4 in_backgroundColor2;\n"
            + "uniform shader in_noise_bitmap;\n"
            + "uniform float2 in_noise_bitmap_size;\n"
            + "half4 main(float2 fragCoord) {\n"
            + "    float2 cell = floor(fragCoord / in_pixelate) * in_pixelate;\n"
            + "    float2 uv = cell / max(in_size, float2(1.0));\n"
            + "    float glow = 1.0 - smoothstep(0.0, 0.9, distance(uv, float2(0.5, 0.0)));\n"
            + "    half4 bg = mix(in_backgroundColor, in_color, half(glow * 0.5));\n"
            + "    float2 noiseCoord = mod(cell * in_gridNum, in_noise_bitmap_size);\n"
            + "    float n = float(in_noise_bitmap.eval(noiseCoord).r);\n"
            + "    float twinkle = 0.5 + 0.5 * sin(in_time * 6.2831 + n * 40.0);\n"
            + "    float sparkle = smoothstep(0.78, 0.9, n) * twinkle;\n"
            + "    return mix(bg, in_backgroundColor2, half(sparkle));\n"
            + "}\n";

    public ShaderUniforms() {
        super(SOURCE);
        setTime(0.0f);
        setSize(0, 0);
    }

    /** Animation time in seconds; the sparkles twinkle once a second. */
    public void setTime(float seconds) {
        setFloatUniform("in_time", seconds);
    }

    /** Size of the area the shader fills, in pixels. */
    public void setSize(int width, int height) {
        setFloatUniform("in_size", width, height);
    }
}
