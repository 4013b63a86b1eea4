package app.core;

import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.EnumsKt;

/**
 * Builds the cached kotlinx serializer of a serializable enum on first use (the lazy behind an
 * enum companion's serializer()). Kind 9: ThemeMode, the shared theme's text colour.
 */
public final class DefaultSheetFactory implements Function0<Object> {
    public final int kind;

    public DefaultSheetFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 9:
                return EnumsKt.createSimpleEnumSerializer("dralalio.launcher.theming.sharing.SharedTheme.TextColor", ThemeMode.values());
            default:
                throw new IllegalStateException("Unknown serializer kind " + this.kind);
        }
    }
}
