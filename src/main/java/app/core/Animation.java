package app.core;

import android.view.View;

/**
 * A short feedback effect played on a view (see {@link AnimationFactory#createAnimation}).
 */
public interface Animation {
    void startAnimation(View view);
}
