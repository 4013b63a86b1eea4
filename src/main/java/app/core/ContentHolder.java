/*
 * Lets an object expose and replace the Lottie Content it holds.
 */
package app.core;

import com.airbnb.lottie.animation.content.Content;

public interface ContentHolder {
    Content getContent();

    void setContent(Content content);
}
