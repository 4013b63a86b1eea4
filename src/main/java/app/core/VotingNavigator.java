package app.core;

import android.content.Context;

/** Leads from the Anycons voting dialog to the voting page and the icons that came of votes. */
public final class VotingNavigator {
    public static final String VOTING_URL = "https://help.app.example/article/anycons-voting";

    public final Context context;

    public VotingNavigator(Context context) {
        this.context = context;
    }

    /** Opens the voting page, where the totals come from. */
    public void openResults() {
        IntentHelper.open(context, VOTING_URL);
    }

    /** Opens the voting page at the app's icon. */
    public void openIcon(String appId) {
        IntentHelper.open(context, VOTING_URL + "#" + appId);
    }
}
