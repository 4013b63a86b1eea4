/*
 * Binds one color grid item into two grids under a given root view, first the wallpaper system
 * colors grid and then the static colors grid. Both calls share the same map, list, index,
 * listener and provider captured at construction, so only the grid and its color list differ
 * between them.
 */
package app.core;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class WallpaperColorGridBinder implements CoroutineFunction {
    public final ArrayList systemColors;
    public final ArrayList staticColors;
    public final LinkedHashMap colorMap;
    public final ArrayList colorList;
    public final int index;
    public final ColorChangeListener listener;
    public final ColorSource provider;

    public WallpaperColorGridBinder(ArrayList systemColors, ArrayList staticColors, LinkedHashMap colorMap, ArrayList colorList, int index, ColorChangeListener listener, ColorSource provider) {
        this.systemColors = systemColors;
        this.staticColors = staticColors;
        this.colorMap = colorMap;
        this.colorList = colorList;
        this.index = index;
        this.listener = listener;
        this.provider = provider;
    }

    @Override
    public final Object invoke(Object view, Object context) {
        ColorGridItem item = (ColorGridItem) view;
        View root = (View) context;
        ConstraintLayout systemGrid = root.findViewById(R.id.grid_wallpaper_system_colors);
        GridBindingHelper.bindColors(item, colorMap, colorList, index, listener, provider, systemGrid, systemColors);
        ConstraintLayout staticGrid = root.findViewById(R.id.grid_static_colors);
        GridBindingHelper.bindColors(item, colorMap, colorList, index, listener, provider, staticGrid, staticColors);
        // Returns the shared UnitValue instance, so callers get no computed value.
        return UnitValue.INSTANCE;
    }
}
