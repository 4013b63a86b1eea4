package app.core;

import android.content.Context;

import androidx.activity.ComponentActivity;

import dralalio.launcher.theming.WallpaperColorPalette;
import dralalio.launcher.theming.editor.LauncherViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The content of the theme editor's palette dialog (kind 3): the wallpaper's colours, up to
 * {@link #size} of them, one option each; picking one hands its colour to {@link #colorSource}.
 * Its last option opens the custom theme colour (DialogActionLambda 21), whose hex code typed goes
 * to {@link #colorSource} too.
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

    /** The key of the option that opens the custom theme colour. */
    public static final String CUSTOM_COLOR = "custom_color";

    @Override
    public Object invoke(Object dialog) {
        DialogScope scope = (DialogScope) dialog;
        Context context = scope.context;
        scope.setTitle(context.getText(dralalio.launcher.R.string.theme_editor_palette_title), null);
        for (Integer color : colors()) {
            DialogScope.addOption(scope, color, String.format("#%06X", color & 0xFFFFFF), null, null, null, null, false, false, null, null, 0);
        }
        DialogScope.addOption(scope, CUSTOM_COLOR, context.getText(dralalio.launcher.R.string.theme_editor_custom_color), null, null, null, null, false, false, null, null, 0);
        scope.onSelected = key -> {
            if (CUSTOM_COLOR.equals(key)) {
                Object weight = ((LauncherViewModel) colorSource.owner).theme.consent.state.getValue().weight;
                Integer color = weight instanceof NumericFontWeight ? ((NumericFontWeight) weight).value : null;
                new ActivityDialogs((ComponentActivity) context).dispatch(new DialogActionLambda(21, color, colorSource));
            } else {
                colorSource.onColorPicked((Integer) key);
            }
            return UnitValue.INSTANCE;
        };
        return UnitValue.INSTANCE;
    }
}
