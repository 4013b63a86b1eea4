package app.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

/**
 * The user's votes for Anycons icons: the votes cast ({@link #votes}), the style the voted apps
 * are listed in ({@link #sectionStyle}) and the context they are loaded with.
 */
public final class VotingController {
    public final Context context;
    public final Object sectionStyle;
    public final List<AppVoteRecord> votes = new ArrayList<>();

    public VotingController(Context context, Object sectionStyle) {
        this.context = context;
        this.sectionStyle = sectionStyle;
    }
}
