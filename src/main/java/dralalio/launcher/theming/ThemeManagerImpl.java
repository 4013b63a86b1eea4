package dralalio.launcher.theming;

import android.app.WallpaperColors;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;

import app.core.ActivityTracker;
import app.core.ColorPaletteKey;
import app.core.FeatureFlags;
import app.core.ListenerList;
import app.core.PaletteDelegate;
import app.core.ThemeListener;
import app.core.ThemeManagerHolder;

import dralalio.launcher.R;
import dralalio.launcher.theming.color_palette.ColorPalette;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

/**
 * Works out the launcher's colors from the wallpaper: the wallpaper palette, whether text over it
 * is dark, and the color palette the UI is drawn with. Computed palettes are cached by wallpaper id
 * so an activity can pick its theme from them before it is created.
 */
public final class ThemeManagerImpl extends ThemeManager implements ThemeManagerHolder, ThemeHost {
    /** Preference keys of the user's choices the palettes depend on. */
    public static final String KEY_BRIGHTNESS_MODE = "theme_brightness_mode";
    public static final String KEY_PALETTE_STYLE = "theme_palette_style";
    /** The applied theme's colour, which the palette is drawn from in place of the system's or the wallpaper's. */
    public static final String KEY_THEME_COLOR = "theme_color_override";

    /** The delegated properties: brightnessMode (from the preferences) and colorPalette. */
    public static final KProperty[] delegatedProperties = {
        Reflection.property1(new PropertyReference1Impl(
                ThemeManagerImpl.class, "brightnessMode", "getBrightnessMode()I", 0)),
        Reflection.mutableProperty1(new MutablePropertyReference1Impl(
                ThemeManagerImpl.class, "colorPalette",
                "getColorPalette()Ldralalio/launcher/theming/color_palette/ColorPalette;", 0))
    };

    public final Context context;
    public final SharedPreferences preferences;
    /** Null where the system has no wallpaper service. */
    public final WallpaperManager wallpaperManager;
    /** The scope wallpaper reads run in; it lives as long as the process. */
    public final CoroutineScope scope;
    public final ListenerList<ThemeListener> listeners = new ListenerList<>();
    /** Wallpaper palettes by wallpaper id. */
    public final HashMap<Integer, WallpaperColorPalette> wallpaperPalettes = new HashMap<>();
    /** Color palettes by what they were computed from. */
    public final HashMap<ColorPaletteKey, ColorPalette> colorPalettes = new HashMap<>();
    public WallpaperColorPalette currentWallpaperPalette;
    public boolean darkText;
    public final PaletteDelegate colorPaletteDelegate = new PaletteDelegate(null);

    public ThemeManagerImpl(Context context, SharedPreferences preferences, CoroutineScope scope) {
        super(context);
        this.context = context;
        this.preferences = preferences;
        this.wallpaperManager = wallpaperManagerOf(context);
        this.scope = scope;
    }

    @Override
    protected WallpaperManager getSystemWallpaper() {
        return wallpaperManager;
    }

    @Override
    public void applyColors(boolean recreate, boolean force, Integer wallpaperId, WallpaperColorPalette palette) {
        setTheme(recreate, force, wallpaperId, palette);
    }

    /** Stores the palette style and works the colours out again with it. */
    @Override
    public void applyTheme(int themeIndex, boolean recreate) {
        preferences.edit().putInt(KEY_PALETTE_STYLE, themeIndex).apply();
        setTheme(recreate, false, null, currentWallpaperPalette);
    }

    public void setWallpaperPalette(WallpaperColorPalette palette) {
        currentWallpaperPalette = palette;
    }

    /** One of WallpaperColorPalette's BRIGHTNESS_* modes, as the user chose it. */
    public int getBrightnessMode() {
        return preferences.getInt(KEY_BRIGHTNESS_MODE, WallpaperColorPalette.BRIGHTNESS_AUTO);
    }

    /** The style palettes are derived with, as the user chose it (0 is the default style). */
    public int getPaletteStyle() {
        return preferences.getInt(KEY_PALETTE_STYLE, 0);
    }

    /** The applied theme's colour (null for none: the system's or the wallpaper's colour is used). */
    public Integer getThemeColor() {
        return preferences.contains(KEY_THEME_COLOR) ? preferences.getInt(KEY_THEME_COLOR, 0) : null;
    }

    /**
     * Keeps the applied theme's colour (null for none); the next {@link #setTheme} draws the palette
     * from it. The palettes cached for the colour before it are forgotten, so no screen starts with
     * one of them.
     */
    public void setThemeColor(Integer color) {
        colorPalettes.clear();
        if (color == null) {
            preferences.edit().remove(KEY_THEME_COLOR).apply();
        } else {
            preferences.edit().putInt(KEY_THEME_COLOR, color).apply();
        }
    }

    /** The current colours: the palette's primary colour is the accent. */
    @Override
    public ThemeHost.Colors colors() {
        return new ThemeHost.Colors(getColorPalette().primary);
    }

    public ColorPalette getColorPalette() {
        return colorPaletteDelegate.getValue(this, delegatedProperties[1]);
    }

    /** The activity theme for the current colors: status bar icons follow the text color. */
    public int fetchThemeId() {
        return darkText ? R.style.Theme_Launcher_DarkText : R.style.Theme_Launcher;
    }

    /**
     * Computes (or takes from the caches) the wallpaper and color palettes for the given wallpaper
     * id and tells the listeners what changed. A null palette is read from the wallpaper; a null or
     * -1 id is not cached. With {@code force} the listeners are told even when nothing changed, and
     * with {@code recreate} the open activities are recreated to show changed colors.
     */
    public void setTheme(boolean recreate, boolean force, Integer wallpaperId, WallpaperColorPalette palette) {
        int id = wallpaperId != null ? wallpaperId : -1;
        WallpaperColorPalette wallpaper = palette != null ? palette : wallpaperPalettes.get(id);
        if (wallpaper == null) {
            wallpaper = readWallpaperPalette();
        }
        if (id != -1) {
            wallpaperPalettes.put(id, wallpaper);
        }
        setWallpaperPalette(wallpaper);
        boolean previousDarkText = darkText;
        darkText = wallpaper.prefersDarkText(getBrightnessMode());
        boolean textChanged = force || darkText != previousDarkText;

        Integer themeColor = getThemeColor();
        int accent = themeColor != null ? themeColor : FeatureFlags.dynamicColors
                ? context.getResources().getColor(android.R.color.system_accent1_500, null)
                : 0;
        ColorPaletteKey key = new ColorPaletteKey(id, accent, getPaletteStyle(), getBrightnessMode());
        ColorPalette colors = colorPalettes.get(key);
        if (colors == null) {
            colors = computeColorPalette(wallpaper, accent, id, key.paletteStyle);
            if (id != -1) {
                colorPalettes.put(key, colors);
            }
        }
        boolean paletteChanged = force || !colors.equals(getColorPalette());
        colorPaletteDelegate.setValue(this, delegatedProperties[1], colors);

        ArrayList<ThemeListener> entries = listeners.entries;
        for (int index = entries.size() - 1; index >= 0; index--) {
            if (textChanged) {
                entries.get(index).onTextColorChanged();
            }
            if (paletteChanged) {
                entries.get(index).onColorPaletteChanged();
            }
        }
        if (recreate && (textChanged || paletteChanged)) {
            ActivityTracker.instance.recreateAll();
        }
    }

    /** The system wallpaper's colors; a black wallpaper's when the system has none to give. */
    private WallpaperColorPalette readWallpaperPalette() {
        WallpaperColors colors = null;
        try {
            if (wallpaperManager != null) {
                colors = wallpaperManager.getWallpaperColors(WallpaperManager.FLAG_SYSTEM);
            }
        } catch (RuntimeException e) {
            // Some devices refuse the read (e.g. without storage access); the default below is used.
        }
        if (colors == null) {
            return new WallpaperColorPalette(Color.BLACK, null, null, 0);
        }
        int primary = colors.getPrimaryColor().toArgb();
        Integer secondary = colors.getSecondaryColor() != null ? colors.getSecondaryColor().toArgb() : null;
        Integer tertiary = colors.getTertiaryColor() != null ? colors.getTertiaryColor().toArgb() : null;
        int hints;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            hints = colors.getColorHints() & WallpaperColorPalette.HINT_SUPPORTS_DARK_TEXT;
        } else {
            hints = Color.luminance(primary) > 0.5f ? WallpaperColorPalette.HINT_SUPPORTS_DARK_TEXT : 0;
        }
        return new WallpaperColorPalette(primary, secondary, tertiary, hints);
    }

    /**
     * The wallpaper service, or null where there is none: devices without wallpaper support, and
     * runtimes whose WallpaperManager cannot be loaded (LinkageError).
     */
    private static WallpaperManager wallpaperManagerOf(Context context) {
        try {
            return context.getSystemService(WallpaperManager.class);
        } catch (LinkageError e) {
            return null;
        }
    }

    /** The theme's or the system's accent when there is one, else the wallpaper's primary color. */
    private static ColorPalette computeColorPalette(WallpaperColorPalette wallpaper, int accent, int id, int style) {
        int primary = accent != 0 ? accent : wallpaper.primary;
        int onPrimary = Color.luminance(primary) > 0.5f ? Color.BLACK : Color.WHITE;
        return new ColorPalette(primary, onPrimary, id, style);
    }
}
