package app.core;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/** Property overrides applied to a Lottie animation as it is drawn. */
public final class DynamicProperties {
    public final List overrides;

    public DynamicProperties(List overrides) {
        this.overrides = overrides;
    }

    /** Applies every override to drawable. */
    public void applyTo(LottieDrawable drawable) {
        for (Object item : overrides) {
            PropertyOverride override = (PropertyOverride) item;
            drawable.addValueCallback(override.keyPath, override.property, new LottieValueCallback(override.value));
        }
    }
}
