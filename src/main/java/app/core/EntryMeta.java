package app.core;

import kotlin.jvm.functions.Function1;
import org.koin.core.module.dsl.OptionDSLKt;

/**
 * Definition options as the wallpaper module body applies them (Koin's onOptions).
 */
public final class EntryMeta {
    private EntryMeta() {
    }

    /** Applies options (if any) to the entry's definition. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static EntryBase register(EntryBase entry, Function1 options) {
        OptionDSLKt.onOptions(entry.definition, options);
        return entry;
    }
}
