package app.core;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

/**
 * A trim-path item of a Lottie shape layer (Lottie's TrimPathContent): type is 1 when it trims
 * the shapes together (simultaneously), 2 when one by one.
 */
public class TrimItem extends TrimPathContent implements ContentItem {
    public final int type;

    public TrimItem(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        this.type = trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY ? 1 : 2;
    }

    /** Tells listener of every change of the trim's start, end or offset. */
    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        getStart().addUpdateListener(listener);
        getEnd().addUpdateListener(listener);
        getOffset().addUpdateListener(listener);
    }
}
