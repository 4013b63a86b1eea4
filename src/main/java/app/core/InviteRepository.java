package app.core;

import android.content.Context;

import dralalio.launcher.backend.reward.model.RewardSummary;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * The invite program, bound in the app module (ActionDispatcher4 case 20: one instance shared by
 * the whole app) and built from the application context: the {@link InviteController} the invite
 * dialog (ResumableStep 13) works with. Its work runs on the main thread ({@link #source}), where
 * its dialogs show.
 */
public final class InviteRepository extends InviteController {
    /** Where an invite's progress and failures are shown. */
    public final DialogManager dialogs;
    public final ErrorReporter errorReporter;

    public InviteRepository(Context context, RemoteConfigReader remoteConfig, DialogManager dialogs, ErrorReporter errorReporter) {
        super(context, CoroutineScopeKt.MainScope(), remoteConfig);
        this.dialogs = dialogs;
        this.errorReporter = errorReporter;
    }

    /**
     * Makes the user's invite code at the invite API and shares it from {@code from} (CoroutineTask
     * 2: a progress dialog while the code is made; a failure goes to the error reporter).
     */
    @Override
    public Object invite(Context from, Continuation<? super kotlin.Unit> continuation) {
        InviteManager inviter = new InviteManager(dialogs, new InviteApiImpl(), errorReporter, new BackendSessions());
        return new CoroutineTask(inviter, new ScreenContext(from), null, 2).invoke(source, continuation);
    }

    /** Has the reward service add the gift to the account's Pro; a failure goes to the error reporter. */
    @Override
    public Object redeem(UserAccount account, RewardSummary reward, Continuation<? super kotlin.Unit> continuation) {
        try {
            new InviteApiImpl().redeem(account, reward);
        } catch (Exception e) {
            ErrorReporter.report(errorReporter, e);
        }
        return kotlin.Unit.INSTANCE;
    }
}
