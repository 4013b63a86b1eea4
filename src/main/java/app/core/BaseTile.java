package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tile of the home screen list, inflated from {@code layoutId}. It keeps what it was last
 * bound with; taps go to {@link #listener} when the tile is clickable.
 */
public abstract class BaseTile extends RecyclerView.ViewHolder {
    public final Context context;
    /** The tile's inflated layout (its item view). */
    public final View rootView;
    public final TileListener listener;
    public final boolean clickable;
    public ClockConfig config;
    public ClockTime time;
    public ColorContext colors;

    public BaseTile(int layoutId, ViewGroup parent, TileListener listener, boolean clickable) {
        super(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
        this.context = parent.getContext();
        this.rootView = this.itemView;
        this.listener = listener;
        this.clickable = clickable;
    }

    /** Shows the given style and data; subclasses update their views, then call this. */
    public void bind(ClockConfig config, ClockTime time, ColorContext colors) {
        this.config = config;
        this.time = time;
        this.colors = colors;
    }

    /** The tile leaves the screen: stop what its views run. */
    public abstract void release(ReleaseState state, ClockConfig config);
}
