package app.core;

import java.util.Set;

/** Shared helpers of the caches and collections. */
public final class CacheFactory {
    private CacheFactory() {
    }

    /** Hash code of a set as Set.hashCode defines it: the sum of its elements' hashes, null as 0. */
    public static int hashOf(Set set) {
        int hash = 0;
        for (Object element : set) {
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }
}
