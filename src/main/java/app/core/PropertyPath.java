package app.core;

import com.airbnb.lottie.model.KeyPath;

/**
 * A path of layer and content names that picks parts of a Lottie animation (Lottie's KeyPath).
 */
public class PropertyPath extends KeyPath {
    public PropertyPath(String... keys) {
        super(keys);
    }
}
