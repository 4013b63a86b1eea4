package app.core;

import android.view.View;

/**
 * A list of icon rows ({@link IconItem}); a tap on a row tells {@link #onItemClick} its item.
 */
public class IconItemAdapter extends ItemAdapter {
    /** Told the item of a tapped row; null when taps do nothing. */
    public ActionFunction onItemClick;

    @Override
    protected BindableViewHolder createHolder(int layoutId, View view) {
        return new IconItemViewHolder(this, view);
    }

    /** Makes the row answer taps: a tap runs onClick with the row's view. */
    public void setupItemView(BindableViewHolder holder, View view, Action onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
