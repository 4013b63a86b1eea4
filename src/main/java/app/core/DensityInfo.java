package app.core;

/** The screen's density as the chart's label factory is keyed by: pixels per dp. */
public final class DensityInfo {
    public final float density;

    public DensityInfo(float density) {
        this.density = density;
    }
}
