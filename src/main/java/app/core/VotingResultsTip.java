package app.core;

import android.content.SharedPreferences;

/**
 * The tip that shows the results of the Anycons icon vote; dismissing it is stored in preferences.
 */
public final class VotingResultsTip {
    public final SharedPreferences preferences;

    public VotingResultsTip(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
