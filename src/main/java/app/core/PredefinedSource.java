package app.core;

import dralalio.launcher.theming.theming_ng.ThemeSource;

/** The theme is one of the launcher's predefined themes, by that theme's key. */
public final class PredefinedSource extends ThemeSource {
    public final String key;

    public PredefinedSource(String key) {
        this.key = key;
    }
}
