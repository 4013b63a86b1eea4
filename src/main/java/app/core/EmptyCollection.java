package app.core;

import java.util.Collection;

/** The shared empty, read-only collection (Kotlin's {@code emptyList()}). */
public final class EmptyCollection {
    public static final Collection INSTANCE = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollection() {
    }
}
