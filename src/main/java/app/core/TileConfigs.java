package app.core;

import kotlin.text.StringsKt;
import okio.Path;

/**
 * Which entries of a class-path archive are kept as resources.
 */
public final class TileConfigs {
    private TileConfigs() {
    }

    /** Keeps every entry except compiled classes (names ending ".class", in any case). */
    public static boolean fromSource(Path path) {
        return !StringsKt.endsWith(path.name(), ".class", true);
    }
}
