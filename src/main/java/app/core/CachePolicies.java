package app.core;

import coil3.request.CachePolicy;

/** Cache policies of image requests, held as ints: the ordinals of Coil's CachePolicy. */
public final class CachePolicies {
    private CachePolicies() {
    }

    /** Name of the policy with this ordinal, e.g. 0 gives "ENABLED". */
    public static String toName(int policy) {
        return CachePolicy.values()[policy].name();
    }
}
