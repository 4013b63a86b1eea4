package app.core;

import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/** Reads saved bundles. */
public final class BundleCodec {
    private BundleCodec() {
    }

    /** The bundle's entries by key (empty for a null bundle). */
    public static Map<String, Object> decode(Bundle bundle) {
        Map<String, Object> values = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                values.put(key, bundle.get(key));
            }
        }
        return values;
    }
}
