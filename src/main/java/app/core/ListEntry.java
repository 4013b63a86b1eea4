package app.core;

import android.content.ComponentName;
import android.os.UserHandle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

/**
 * An app entry of a list that is compared with the list shown before ({@link #isSameAs}). When
 * the list's rows are prefetched, {@link #recyclerView}, {@link #immediate}, {@link #weight} and
 * {@link #distance} order the entry's prefetch work (the list's view, whether it is due now, how
 * much it matters and how far from view it is).
 */
public class ListEntry extends AppEntry {
    public RecyclerView recyclerView;
    public boolean immediate;
    public int weight;
    public int distance;

    public ListEntry(ComponentName component, UserHandle user, CharSequence label) {
        super(component, user, label);
    }

    /** Whether other shows the same app the same way (activity, profile, label and hidden state). */
    public boolean isSameAs(ListEntry other) {
        return iconKey.equals(other.iconKey) && Objects.equals(itemUser, other.itemUser)
                && TextUtils.equals(label, other.label) && hidden == other.hidden;
    }
}
