package app.core;

import android.view.View;

/**
 * Links of the invite dialog, built as {@code new InviteTermsAction(kind, scope)} and called with
 * the tapped view. Kind 14 opens the terms of the invite program.
 */
public final class InviteTermsAction implements Action {
    public static final String TERMS_URL = "https://help.app.example/article/invite-program-terms";

    public final int kind;
    public final DialogScope scope;

    public InviteTermsAction(int kind, DialogScope scope) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public Object invoke(Object view) {
        if (kind != 14) {
            throw new IllegalStateException("No invite terms action " + kind);
        }
        IntentHelper.open(scope.context, TERMS_URL);
        return UnitValue.INSTANCE;
    }
}
