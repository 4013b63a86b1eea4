package app.core;

import java.util.ArrayList;

/**
 * Lottie content that a key path can reach and whose properties take value callbacks (Lottie's
 * KeyPathElement).
 */
public interface KeyPathContent {
    void addValueCallback(ValueProvider valueProvider, Object property);

    void resolveKeyPath(PropertyPath keyPath, int depth, ArrayList accumulator, PropertyPath currentPartialKeyPath);
}
