/*
 * Immutable value that holds a wallpaper colour palette with the last three wallpaper ids and
 * flags whether the two most recent ids differ.
 */
package app.core;

import dralalio.launcher.theming.WallpaperColorPalette;

public final class ColorOutput {
    public final WallpaperColorPalette colorPalette;
    public final int lastWallpaperId;
    public final int currentWallpaperId;
    public final int secondLastWallpaperId;
    public final boolean wallpaperChanged;

    /**
     * Ids arrive oldest first: i is the second-last, i2 the last and i3 the current. For example,
     * ids 4, 5, 5 give wallpaperChanged false.
     */
    public ColorOutput(WallpaperColorPalette wallpaperColorPalette, int i, int i2, int i3) {
        this.colorPalette = wallpaperColorPalette;
        this.secondLastWallpaperId = i;
        this.lastWallpaperId = i2;
        this.currentWallpaperId = i3;
        this.wallpaperChanged = i2 != i3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorOutput)) {
            return false;
        }
        ColorOutput out = (ColorOutput) obj;
        // wallpaperChanged is not compared because it is derived from lastWallpaperId and
        // currentWallpaperId, which are.
        return this.colorPalette.equals(out.colorPalette) && this.secondLastWallpaperId == out.secondLastWallpaperId && this.lastWallpaperId == out.lastWallpaperId && this.currentWallpaperId == out.currentWallpaperId;
    }

    @Override
    public final int hashCode() {
        // Mixes the palette hash with each id in turn through HashCombiner and uses only fields
        // that equals compares, so equal outputs give equal hashes.
        return Integer.hashCode(this.currentWallpaperId) + HashCombiner.combine(this.lastWallpaperId, HashCombiner.combine(this.secondLastWallpaperId, this.colorPalette.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "Output(colorPalette=" + this.colorPalette + ", secondLastWallpaperId=" + this.secondLastWallpaperId
                + ", lastWallpaperId=" + this.lastWallpaperId + ", currentWallpaperId=" + this.currentWallpaperId + ")";
    }
}
