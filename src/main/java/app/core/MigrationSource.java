package app.core;

import dralalio.launcher.theming.theming_ng.ThemeSource;

/** The theme was made when older settings were moved to themes. */
public final class MigrationSource extends ThemeSource {
    public static final MigrationSource MIGRATION = new MigrationSource();

    private MigrationSource() {
    }
}
