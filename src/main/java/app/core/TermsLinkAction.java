package app.core;

import android.content.Context;

/**
 * The links of the new terms dialog, built as {@code new TermsLinkAction(context, update, tracker,
 * kind)} and called with the tapped view: kind 0 opens the new privacy policy, kind 1 the new terms
 * of service; the tracker notes it.
 */
public final class TermsLinkAction implements Action {
    public final Context context;
    public final TermsUpdate update;
    public final LinkTracker tracker;
    public final int kind;

    public TermsLinkAction(Context context, TermsUpdate update, LinkTracker tracker, int kind) {
        this.context = context;
        this.update = update;
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        String url;
        switch (kind) {
            case 0:
                url = update.privacyPolicyUrl;
                break;
            case 1:
                url = update.termsOfServiceUrl;
                break;
            default:
                throw new IllegalStateException("No terms link " + kind);
        }
        tracker.onOpened();
        IntentHelper.open(context, url);
        return UnitValue.INSTANCE;
    }
}
