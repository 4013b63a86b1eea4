package app.core;

import com.google.gson.internal.LinkedTreeMap;

/** Builds an empty map with string keys in insertion order (kind 25, Gson's LinkedTreeMap). */
public final class TreeCreator implements ValueProvider2 {
    public final int kind;

    public TreeCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object provideValue() {
        return new LinkedTreeMap();
    }
}
