package app.core;

import android.view.View;

import dralalio.launcher.R;

/** The views of the home screen preview sheet: its list ({@link #recyclerView}) and the divider over it. */
public final class ViewRefs {
    public final View root;
    public final View recyclerView;
    public final View divider;

    public ViewRefs(View root) {
        this.root = root;
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.divider = root.findViewById(R.id.divider);
    }
}
