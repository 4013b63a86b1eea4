package app.core;

import android.os.Bundle;

import androidx.core.os.BundleKt;

import kotlin.Pair;

/** Bundles made from key/value pairs (AndroidX core's bundleOf). */
public final class Bundles {
    private Bundles() {
    }

    /** A bundle holding each pair's value under its key (a String). */
    public static Bundle putAll(KeyedItem[] items) {
        Pair[] pairs = new Pair[items.length];
        for (int i = 0; i < items.length; i++) {
            pairs[i] = new Pair<>((String) items[i].key, items[i].value);
        }
        return BundleKt.bundleOf(pairs);
    }
}
