/*
 * Two-value theme mode enum with a companion and a lazily built default sheet from
 * DefaultSheetFactory.
 */
package app.core;

import dralalio.launcher.theming.sharing.SharedTheme$TextColor$Companion;

public enum ThemeMode {
    LIGHT,
    DARK;

    public static final SharedTheme$TextColor$Companion Companion = new SharedTheme$TextColor$Companion();
    public static final LazyValue defaultSheet = ActionRunner.lazy(2, new DefaultSheetFactory(9));
}
