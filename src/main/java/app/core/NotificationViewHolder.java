package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import dralalio.launcher.R;

/**
 * A notification row: its texts, icon and badge, the conversation lines and the chips of its
 * actions and replies.
 */
public final class NotificationViewHolder extends SubTextHolder {
    public final View rootView;
    public final ImageView iconView;
    public final ImageView badgeView;
    public final ViewGroup linesGroup;
    public final ViewGroup chipGroup;

    public NotificationViewHolder(View view) {
        super(view);
        this.rootView = view;
        this.iconView = view.findViewById(R.id.icon);
        this.badgeView = view.findViewById(R.id.badge);
        this.linesGroup = view.findViewById(R.id.lines);
        this.chipGroup = view.findViewById(R.id.chip_group);
    }
}
