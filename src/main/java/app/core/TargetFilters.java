package app.core;

import java.util.LinkedHashSet;

/**
 * The keys a shared-preferences migration (DispatchLambda 16) removes from the file once the
 * values are in the store: the same keys {@link SourceFilters} moves (empty means all).
 */
public final class TargetFilters {
    private TargetFilters() {
    }

    public static final LinkedHashSet<String> ITEMS = SourceFilters.ITEMS;
}
