package app.core;

import java.util.List;

/** Lists of sized items. */
public final class Sizer {
    private Sizer() {
    }

    /** The items as a list, in order (Kotlin's listOf). */
    public static List<SizedItem> measure(SizedItem[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
