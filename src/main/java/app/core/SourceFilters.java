package app.core;

import java.util.LinkedHashSet;

/**
 * The keys a shared-preferences migration (DispatchLambda 16) should move; empty means all keys.
 */
public final class SourceFilters {
    private SourceFilters() {
    }

    /** Empty: every key of the file is migrated. */
    public static final LinkedHashSet<String> ITEMS = new LinkedHashSet<>();
}
