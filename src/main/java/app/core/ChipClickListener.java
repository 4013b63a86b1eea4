package app.core;

import android.view.View;

/**
 * Click listener of a notification's action chip (kind 0): runs the action. An action that asks
 * for a typed reply opens the notification instead, where the reply can be typed.
 */
public final class ChipClickListener implements View.OnClickListener {
    public final NotificationEntry entry;
    public final FeatureHost host;
    public final NotificationViewModel viewModel;
    public final ChoiceData data;
    public final int kind;

    public ChipClickListener(NotificationEntry entry, FeatureHost host, NotificationViewModel viewModel, ChoiceData data, int kind) {
        this.entry = entry;
        this.host = host;
        this.viewModel = viewModel;
        this.data = data;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (data.takesReply()) {
            entry.sendContentIntent(host, view, true);
            return;
        }
        if (!data.send(view.getContext(), null)) {
            entry.sendContentIntent(host, view, true);
        }
    }
}
