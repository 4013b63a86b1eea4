/*
 * Wraps one Bundle payload and compares by value: two instances are equal when their bundles have
 * the same key set and every key's values pass ObjectsUtil.areEqual.
 */
package app.core;

import android.os.Bundle;

/**
 * One value of a {@link ValuePair}; what is parcelled is its payload bundle.
 */
public final class ParcelableValue {
    private final Bundle payload;

    public ParcelableValue(Bundle payload) {
        this.payload = payload;
    }

    public Bundle getPayload() {
        return payload;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ParcelableValue)) {
            return false;
        }
        Bundle other = ((ParcelableValue) obj).payload;
        // A null payload equals only another null payload.
        if (payload == null || other == null) {
            return payload == other;
        }
        if (!payload.keySet().equals(other.keySet())) {
            return false;
        }
        for (String key : payload.keySet()) {
            if (!ObjectsUtil.areEqual(payload.get(key), other.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes only the key set, so equal values, which always share keys, get the same hash.
        return payload == null ? 0 : payload.keySet().hashCode();
    }
}
