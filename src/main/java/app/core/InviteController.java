package app.core;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Invitations to the launcher: the app context, the scope its work runs on ({@link #source}), the
 * remote config the invite program's rewards and terms come from, and {@link #invite}, which sends
 * an invitation from the given context.
 */
public abstract class InviteController {
    public final Context context;
    public final CoroutineScope source;
    public final RemoteConfigReader remoteConfig;

    protected InviteController(Context context, CoroutineScope source) {
        this(context, source, null);
    }

    protected InviteController(Context context, CoroutineScope source, RemoteConfigReader remoteConfig) {
        this.context = context;
        this.source = source;
        this.remoteConfig = remoteConfig;
    }

    /** Sends an invitation, started from {@code from} (suspends; kotlin.coroutines convention). */
    public abstract Object invite(Context from, Continuation<? super kotlin.Unit> continuation);

    /**
     * Redeems the gift of the invite program for the account: the reward is added to the account's
     * Pro (suspends; kotlin.coroutines convention).
     */
    public abstract Object redeem(UserAccount account, dralalio.launcher.backend.reward.model.RewardSummary reward,
            Continuation<? super kotlin.Unit> continuation);
}
