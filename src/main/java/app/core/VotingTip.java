package app.core;

import android.content.SharedPreferences;

/**
 * The tip that invites the user to vote on Anycons icons; dismissing it is stored in preferences.
 */
public final class VotingTip {
    public final SharedPreferences preferences;

    public VotingTip(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
