package app.core;

import dralalio.launcher.theming.theming_ng.FontConfig;
import dralalio.launcher.theming.theming_ng.ThemeState;

/**
 * A change to one part of a theme, by kind: 22 sets its font ({@link FontConfig}), 23 its theme
 * colour override ({@link FontWeight}, null for none), 25 how its text colour is chosen
 * ({@link ThemeScope}).
 */
public final class StateUpdate {
    public final int kind;
    public final Object value;

    public StateUpdate(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** The theme with this change made. */
    public ThemeState applyTo(ThemeState theme) {
        switch (kind) {
            case 22:
                return new ThemeState(theme.displayName, (FontConfig) value, theme.fontFile, theme.scope, theme.weight, theme.localeInfo, theme.scale);
            case 23:
                return new ThemeState(theme.displayName, theme.config, theme.fontFile, theme.scope, (FontWeight) value, theme.localeInfo, theme.scale);
            case 25:
                return new ThemeState(theme.displayName, theme.config, theme.fontFile, (ThemeScope) value, theme.weight, theme.localeInfo, theme.scale);
            default:
                throw new IllegalStateException("No theme change " + kind);
        }
    }
}
