package app.core;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A panel that shows a list: its content view, the binder of its header item and the list itself
 * (TaskDispatcher 9 clears it).
 */
public final class ListPanel {
    public final View contentView;
    public final PanelBinder itemBinder;
    public final RecyclerView recyclerView;

    public ListPanel(View contentView, PanelBinder itemBinder, RecyclerView recyclerView) {
        this.contentView = contentView;
        this.itemBinder = itemBinder;
        this.recyclerView = recyclerView;
    }
}
