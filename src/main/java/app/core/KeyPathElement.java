package app.core;

import com.airbnb.lottie.animation.content.KeyPathElementContent;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottie content that a key path can reach and whose properties take value callbacks (Lottie's
 * KeyPathElementContent), with the key paths resolved into an ArrayList and callbacks set through
 * {@link #setValueCallback}.
 */
public interface KeyPathElement extends KeyPathElementContent {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    /** Sets callback on the animation of property (one of Lottie's LottieProperty keys). */
    void setValueCallback(LottieValueCallback callback, Object property);

    @Override
    default void resolveKeyPath(KeyPath keyPath, int depth, List accumulator, KeyPath currentPartialKeyPath) {
        if (accumulator instanceof ArrayList) {
            resolveKeyPath(keyPath, depth, (ArrayList) accumulator, currentPartialKeyPath);
        } else {
            ArrayList resolved = new ArrayList();
            resolveKeyPath(keyPath, depth, resolved, currentPartialKeyPath);
            accumulator.addAll(resolved);
        }
    }

    @Override
    default <T> void addValueCallback(T property, LottieValueCallback<T> callback) {
        setValueCallback(callback, property);
    }
}
