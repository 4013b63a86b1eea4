package app.core;

import com.airbnb.lottie.model.KeyPath;

/** A path to layers of a Lottie animation ("**" matches every layer). */
public final class PathKey extends KeyPath {
    public PathKey(String[] keys) {
        super(keys);
    }
}
