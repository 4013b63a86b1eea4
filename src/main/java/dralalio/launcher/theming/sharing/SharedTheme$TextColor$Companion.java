package dralalio.launcher.theming.sharing;

import app.core.ThemeMode;

import kotlinx.serialization.KSerializer;

/**
 * Companion of the shared theme's text colour enum (app.core.ThemeMode): gives its serializer.
 */
public final class SharedTheme$TextColor$Companion {
    public final KSerializer<ThemeMode> serializer() {
        return (KSerializer<ThemeMode>) ThemeMode.defaultSheet.getValue();
    }
}
