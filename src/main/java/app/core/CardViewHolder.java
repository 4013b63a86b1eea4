package app.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dralalio.launcher.R;

import kotlinx.coroutines.Job;

/**
 * The holder of the media card's row: the artwork (with the previous and next artworks beside it),
 * title and subtitle, the play/pause button and its two icons, and the update running for it.
 */
public final class CardViewHolder extends AppScope {
    public final ImageView artworkView;
    public final ImageView leftArt;
    public final ImageView rightArt;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ImageView playPauseButton;
    public final Drawable playIcon;
    public final Drawable pauseIcon;
    public Job pendingTask;

    public CardViewHolder(View view) {
        this.content = view;
        this.artworkView = view.findViewById(R.id.artwork);
        this.leftArt = view.findViewById(R.id.artwork_previous);
        this.rightArt = view.findViewById(R.id.artwork_next);
        this.titleView = view.findViewById(R.id.title);
        this.subtitleView = view.findViewById(R.id.subtitle);
        this.playPauseButton = view.findViewById(R.id.action_play);
        this.playIcon = view.getContext().getDrawable(R.drawable.ic_ip_act_play);
        this.pauseIcon = view.getContext().getDrawable(R.drawable.ic_ip_act_pause);
    }
}
