package dralalio.launcher.text;

import android.content.Context;

import app.core.DialogScope;

import dralalio.launcher.R;

import java.io.File;

/**
 * The launcher's font chooser delegate, bound in ModuleRegistry (one instance shared by the whole
 * app) and built from the application context. It fills the "your fonts" sheet with the user's
 * font files and handles the picks: a font is chosen, or, after the remove row, deleted.
 */
public final class FontChooserDelegate {
    /** The key of the remove row. */
    public static final String REMOVE_KEY = "remove_font";

    public final Context context;
    /** The font file picked last; null while none was. */
    public File selectedFont;
    /** Set by the remove row: the next font picked is deleted instead of chosen. */
    public boolean removing;

    public FontChooserDelegate(Context context) {
        this.context = context;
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
}
