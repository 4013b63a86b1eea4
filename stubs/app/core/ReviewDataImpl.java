package app.core;

import android.app.PendingIntent;

/**
 * Stand-in for Play In-App Review's review info (com.google.android.play:review keeps it private):
 * the intent that shows the review dialog, or skipFlow when no dialog is to be shown.
 */
public final class ReviewDataImpl implements ReviewData {
    public final PendingIntent confirmationIntent;
    public final boolean skipFlow;

    public ReviewDataImpl(PendingIntent confirmationIntent, boolean skipFlow) {
        this.confirmationIntent = confirmationIntent;
        this.skipFlow = skipFlow;
    }
}
