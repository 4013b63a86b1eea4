package app.core;

import com.airbnb.lottie.animation.content.Content;

/**
 * A piece of a Lottie shape layer: Lottie's Content, with a name and the contents drawn before and
 * after it.
 */
public interface ContentBase extends Content {
}
