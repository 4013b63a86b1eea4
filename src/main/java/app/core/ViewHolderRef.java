package app.core;

import android.view.ViewGroup;

/** Refers to the scene root a transition runs in. */
public class ViewHolderRef {
    public final ViewGroup container;

    public ViewHolderRef(ViewGroup container) {
        this.container = container;
    }
}
