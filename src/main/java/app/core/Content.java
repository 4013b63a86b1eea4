package app.core;

import java.util.List;

/**
 * A piece of a Lottie shape layer (Lottie's Content) that hears of the contents drawn before and
 * after it through {@link #onContentsUpdated}.
 */
public interface Content extends com.airbnb.lottie.animation.content.Content {
    void onContentsUpdated(List contentsBefore, List contentsAfter);

    @Override
    default void setContents(List<com.airbnb.lottie.animation.content.Content> contentsBefore,
            List<com.airbnb.lottie.animation.content.Content> contentsAfter) {
        onContentsUpdated(contentsBefore, contentsAfter);
    }
}
