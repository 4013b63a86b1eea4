package app.core;

/**
 * The invite dialog's cases by {@link SubscriptionState} ordinal: 1 Pro for life, 2 a
 * subscription, 0 any other state (the inviter is rewarded with Pro days).
 */
public final class InviteSwitchMap {
    public static final int[] $SwitchMap$app$core$SubscriptionState = new int[SubscriptionState.values().length];

    static {
        $SwitchMap$app$core$SubscriptionState[SubscriptionState.LIFETIME.ordinal()] = 1;
        $SwitchMap$app$core$SubscriptionState[SubscriptionState.SUBSCRIPTION.ordinal()] = 2;
    }

    private InviteSwitchMap() {
    }
}
