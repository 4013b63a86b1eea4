package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.animation.content.RoundedCornersContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A rounded-corners item of a Lottie shape layer (Lottie's RoundedCornersContent); animation is
 * its corner radius.
 */
public class RoundedCornerItem extends RoundedCornersContent implements ContentItem {
    public final BaseKeyframeAnimation animation;

    public RoundedCornerItem(LottieDrawable drawable, BaseLayer layer, RoundedCorners roundedCorners) {
        super(drawable, layer, roundedCorners);
        this.animation = getRoundedCorners();
    }
}
