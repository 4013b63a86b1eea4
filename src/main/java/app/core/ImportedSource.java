package app.core;

import dralalio.launcher.theming.theming_ng.ThemeSource;

/** The theme came from a shared theme file: the shared theme's id ({@link #key}) and extra data. */
public final class ImportedSource extends ThemeSource {
    public final String key;
    public final String data;

    public ImportedSource(String key, String data) {
        this.key = key;
        this.data = data;
    }
}
