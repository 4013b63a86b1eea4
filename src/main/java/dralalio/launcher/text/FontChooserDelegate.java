package dralalio.launcher.text;

import android.content.Context;
import android.graphics.Typeface;

import java.io.File;

import app.core.ColorModeLabels;
import app.core.CustomFontOption;
import app.core.DialogScope;
import app.core.FontItem;
import app.core.FontOption;
import app.core.FontPreview;
import app.core.ErrorLogger;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperTheme;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The launcher's font chooser delegate, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context: the font settings it changes, the scope its
 * dialogs and work run on, where the chooser is shown ({@link #host}), the names of the
 * on-wallpaper colour modes, the rows of the font chooser sheet, and the font picked in it last
 * ({@link #picked}, null before one is). It fills the "your fonts" sheet with the user's font files
 * and handles the picks: a font is chosen, or, after the remove row, deleted.
 */
public final class FontChooserDelegate {
    /** The key of the remove row. */
    public static final String REMOVE_KEY = "remove_font";

    public final Context context;
    /** The font settings (a {@link FontSettings}). */
    public final TextSettings settings;
    public final CoroutineScope scope;
    public final FontConfigHost host;
    /** The names of the on-wallpaper colour modes, for the wallpaper set when the chooser was made. */
    public final ColorModeLabels colorModes;
    public final MutableStateFlow<FontItem> picked = StateFlowKt.MutableStateFlow(null);
    /** The font file picked last; null while none was. */
    public File selectedFont;
    /** Set by the remove row: the next font picked is deleted instead of chosen. */
    public boolean removing;

    public FontChooserDelegate(Context context) {
        this.context = context;
        this.settings = new FontSettings(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        this.scope = CoroutineScopeKt.MainScope();
        this.host = new FontConfigHost(context, null);
        this.colorModes = new ColorModeLabels(context, WallpaperTheme.current(context));
    }

    /**
     * A row of the font chooser for option: its name drawn in the font, a description under it, a
     * badge, and whether the font needs Pro. Bit 4 of mask clears description.
     */
    public static void addFontOption(FontChooserDelegate delegate, DialogScope scope, FontOption option, CharSequence name,
            String description, FontPreview preview, Object badge, boolean pro, int mask) {
        DialogScope.addOption(scope, option, name, (mask & 4) != 0 ? null : description, preview, null, null, false, pro,
                null, badge, 0);
    }

    /** The row of the font file the user added and has in use. */
    public void addCurrentCustomFont(DialogScope scope) {
        String name = ((FontSettings) settings).prefs.getString(FontSettings.KEY_CUSTOM_FONT_FILE_NAME, null);
        File file = name != null ? new File(new File(context.getFilesDir(), "fonts"), name) : null;
        DialogScope.addOption(scope, CustomFontOption.INSTANCE, displayName(name), null, new FontPreview(typefaceOf(file)), null,
                null, false, false, null, null, 0);
    }

    /** The row of a font file the user added, keyed by the file. */
    public void addFontFile(DialogScope scope, File file) {
        DialogScope.addOption(scope, file, displayName(file.getName()), null, new FontPreview(typefaceOf(file)), null, null,
                false, false, null, null, 0);
    }

    /** A font file's name without its extension. */
    private static String displayName(String fileName) {
        if (fileName == null) {
            return "";
        }
        int dot = fileName.lastIndexOf('.');
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }

    /** The typeface in a font file; null when there is none or it cannot be read. */
    private static Typeface typefaceOf(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return Typeface.createFromFile(file);
        } catch (RuntimeException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    /** A font's name as the chooser shows it: its words capitalized ("josefin-sans" is "Josefin Sans"). */
    public static StringBuilder label(String name) {
        StringBuilder label = new StringBuilder(name.length());
        boolean start = true;
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            if (c == '-' || c == '_' || c == ' ') {
                label.append(' ');
                start = true;
            } else {
                label.append(start ? Character.toUpperCase(c) : c);
                start = false;
            }
        }
        return label;
    }

    /**
     * Lists item in the chooser under title, with description (bit 32 of mask drops it) and icon;
     * picking it selects the item.
     */
    public static void addFontItem(FontChooserDelegate delegate, DialogScope scope, FontItem item, CharSequence title,
            Object icon, CharSequence description, Object action, boolean selected, int mask) {
        DialogScope.addOption(scope, item, title, (mask & 32) != 0 ? null : description, icon, action, null, selected,
                false, null, null, 0);
    }

    /** Adds the row that turns the next pick into a removal. */
    public void addRemoveOption(DialogScope scope) {
        DialogScope.addOption(scope, REMOVE_KEY, context.getText(R.string.font_remove), null, null, null, null,
            false, false, null, null, 4);
    }

    /** Adds a row for the font file, named after the file without its extension. */
    public void addFont(DialogScope scope, File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        DialogScope.addOption(scope, file, dot > 0 ? name.substring(0, dot) : name, null, null, null, null,
            file.equals(selectedFont), false, null, null, 4);
    }

    /** A row was picked: the remove row, or a font file to choose or, after the remove row, delete. */
    public void onPicked(Object key) {
        if (REMOVE_KEY.equals(key)) {
            removing = true;
            return;
        }
        if (!(key instanceof File)) {
            return;
        }
        File file = (File) key;
        if (removing) {
            removing = false;
            if (file.delete() && file.equals(selectedFont)) {
                selectedFont = null;
            }
        } else {
            selectedFont = file;
        }
    }

    /**
     * What the chooser is open for: the values it was handed (the theme being edited and its
     * palette); null while it is closed.
     */
    public final kotlinx.coroutines.flow.MutableStateFlow<Object[]> request = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /** Opens the chooser for the values. */
    public void open(Object[] values) {
        request.setValue(values);
    }
}
