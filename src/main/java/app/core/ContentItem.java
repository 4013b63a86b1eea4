package app.core;

import com.airbnb.lottie.animation.content.Content;

/**
 * One piece of a Lottie shape layer (Lottie's Content).
 */
public interface ContentItem extends Content {
}
