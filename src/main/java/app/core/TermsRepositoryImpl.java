package app.core;

import android.content.SharedPreferences;

/**
 * The terms the user accepted, kept in the preferences: {@link #acceptedTermsPref} holds the
 * version accepted last (as text; absent when never), {@link InitStatus} whether the current ones
 * are accepted.
 */
public final class TermsRepositoryImpl implements TermsRepository {
    public final BooleanPreference acceptedTermsPref;
    public final InitStatus status;

    public TermsRepositoryImpl(SharedPreferences preferences, InitStatus status) {
        this.acceptedTermsPref = new BooleanPreference(preferences, "dralalio.launcher.key.ACCEPTED_TERMS_VERSION", null, 2);
        this.status = status;
    }

    /** True when terms were accepted before but not the current version. */
    @Override
    public boolean isTermsUpdatePending() {
        Object accepted = acceptedTermsPref.get();
        if (accepted == null) {
            return false;
        }
        try {
            return Integer.parseInt(accepted.toString()) < status.readyState;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** Records that the user accepted the current terms, or, for false, that no terms are accepted. */
    @Override
    public void setTermsAccepted(boolean accepted) {
        if (accepted) {
            acceptedTermsPref.set(String.valueOf(status.readyState));
            status.setReady(status.readyState);
        } else {
            acceptedTermsPref.set(null);
            status.setReady(0);
        }
    }
}
