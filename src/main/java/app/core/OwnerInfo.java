package app.core;

import android.view.View;

/**
 * Where composed content is shown: the view it is attached to and the lifecycle host of that view.
 */
public final class OwnerInfo {
    public final LifecycleHost lifecycleOwner;
    public final View view;

    public OwnerInfo(LifecycleHost lifecycleOwner, View view) {
        this.lifecycleOwner = lifecycleOwner;
        this.view = view;
    }
}
