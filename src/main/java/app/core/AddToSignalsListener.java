package app.core;

import android.view.View;

/**
 * Click listener of a notification's chips, by kind: kind 7 (the star chip) adds the app of the
 * notification to the signals, the apps whose notifications the home screen always shows.
 */
public final class AddToSignalsListener implements View.OnClickListener {
    public final int kind;
    public final NotificationEntry entry;

    public AddToSignalsListener(int kind, NotificationEntry entry) {
        this.kind = kind;
        this.entry = entry;
    }

    @Override
    public void onClick(View view) {
        if (kind != 7) {
            throw new IllegalStateException("No chip listener " + kind);
        }
        NotificationSettings.addSignal(entry.context, entry.getPackageName());
        view.setVisibility(View.GONE);
    }
}
