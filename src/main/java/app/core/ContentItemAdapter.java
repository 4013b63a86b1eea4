package app.core;

import android.view.View;

/**
 * A list of content rows ({@link TextContentItem}) that only show their content.
 */
public class ContentItemAdapter extends ItemAdapter {
    @Override
    protected BindableViewHolder createHolder(int layoutId, View view) {
        return new IconItemViewHolder(this, view);
    }

    /** Makes the row answer taps: a tap runs onClick with the row's view. */
    public void setupItemView(BindableViewHolder holder, View view, Action onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
