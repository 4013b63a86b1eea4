package app.core;

import android.content.Context;

import dralalio.launcher.theming.WallpaperColorPalette;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.GlobalScope;

/**
 * The content of the theme editor's palette dialog (kind 3): the wallpaper's colours, up to
 * {@link #size} of them, one option each; picking one hands its colour to {@link #colorSource}.
 */
public final class PaletteApplyTask implements ActionFunction {
    public final WallpaperColorPalette palette;
    public final GridBindingHelper gridHelper;
    public final int size;
    public final ColorSource colorSource;
    public final int kind;

    public PaletteApplyTask(WallpaperColorPalette palette, GridBindingHelper gridHelper, int size, ColorSource colorSource, int kind) {
        this.palette = palette;
        this.gridHelper = gridHelper;
        this.size = size;
        this.colorSource = colorSource;
        this.kind = kind;
    }

    /** The wallpaper's colours, primary first, at most {@link #size}. */
    public List<Integer> colors() {
        List<Integer> colors = new ArrayList<>();
        colors.add(palette.primary);
        if (palette.secondary != null) {
            colors.add(palette.secondary);
        }
        if (palette.tertiary != null) {
            colors.add(palette.tertiary);
        }
        return colors.size() > size ? colors.subList(0, Math.max(size, 0)) : colors;
    }

    @Override
    public Object invoke(Object dialog) {
        DialogScope scope = (DialogScope) dialog;
        Context context = scope.context;
        scope.setTitle(context.getText(dralalio.launcher.R.string.theme_editor_palette_title), null);
        for (Integer color : colors()) {
            DialogScope.addOption(scope, color, String.format("#%06X", color & 0xFFFFFF), null, null, null, null, false, false, null, null, 0);
        }
        scope.onSelected = key -> {
            Object color = key;
            CoroutineLauncher.launch(GlobalScope.INSTANCE, null, 0, (Function2) (coroutineScope, continuation) -> colorSource.invoke(color, continuation), 3);
            return UnitValue.INSTANCE;
        };
        return UnitValue.INSTANCE;
    }
}
