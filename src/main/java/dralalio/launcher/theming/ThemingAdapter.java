package dralalio.launcher.theming;

import androidx.recyclerview.widget.RecyclerView;

/** A list adapter of the theming screens; {@link #refresh} redraws every item (RouterCallbacks' default case). */
public abstract class ThemingAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public void refresh() {
        notifyDataSetChanged();
    }
}
