package app.core;

import android.graphics.Typeface;

import java.io.File;
import java.util.List;

import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.text.FontSettings;

/**
 * Hears the rows picked in the font chooser sheet and applies them: a font (bundled, the system's,
 * downloadable, or a file the user added) becomes the launcher's font, the text size row moves to
 * the next size and the colour row to the next on-wallpaper colour mode. The rows that lead to
 * screens of their own (see all, add a font) are handled by the screen that shows the sheet.
 */
public final class FontSelectionHandler implements ActionFunction {
    public final FontChooserDelegate delegate;
    /** The font in use when the sheet was shown. */
    public final FontOption selected;
    public final File customFont;
    public final List files;
    public final ColorModeProvider colorModeProvider;
    public final RemoteFontOption remoteOption;

    public FontSelectionHandler(FontChooserDelegate delegate, FontOption selected, File customFont, List files,
            ColorModeProvider colorModeProvider, RemoteFontOption remoteOption) {
        this.delegate = delegate;
        this.selected = selected;
        this.customFont = customFont;
        this.files = files;
        this.colorModeProvider = colorModeProvider;
        this.remoteOption = remoteOption;
    }

    @Override
    public Object invoke(Object key) {
        FontSettings settings = (FontSettings) delegate.settings;
        if (key instanceof FontSelection) {
            settings.setFontMode(((FontSelection) key).fontType);
        } else if (key instanceof RemoteFontOption) {
            settings.applyRemoteFont(((RemoteFontOption) key).font);
        } else if (key instanceof File) {
            File file = (File) key;
            try {
                settings.applyCustomFont(file, Typeface.createFromFile(file));
            } catch (RuntimeException e) {
                ErrorLogger.log(e);
            }
        } else if (key == FontScalingEntry.INSTANCE) {
            settings.setFontScale(nextScale(settings.fontScale()));
        } else if (key == ColorModeEntry.INSTANCE) {
            int mode = colorModeProvider.colorMode.get();
            colorModeProvider.setColorMode((mode + 1) % 3);
        }
        return UnitValue.INSTANCE;
    }

    /** The size after the one closest to scale, back to the smallest after the largest. */
    private static float nextScale(float scale) {
        List<FontScale> all = FontScale.all;
        int closest = 0;
        for (int i = 1; i < all.size(); i++) {
            if (Math.abs(all.get(i).factor - scale) < Math.abs(all.get(closest).factor - scale)) {
                closest = i;
            }
        }
        return all.get((closest + 1) % all.size()).factor;
    }
}
