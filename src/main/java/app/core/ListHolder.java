package app.core;

/**
 * An {@link ItemSource} that keeps its current items in {@link #list}.
 */
public class ListHolder implements ItemSource {
    public ListSnapshot list = new ListSnapshot();
    /** The current items as a snapshot. */
    public final SnapshotStore stateStore = new SnapshotStore(this);
    /** The list's view, the view around it in its parent, that parent and the job filling it. */
    public androidx.recyclerview.widget.RecyclerView recycler;
    public android.view.View child;
    public android.view.ViewGroup parent;
    public kotlinx.coroutines.Job job;
}
