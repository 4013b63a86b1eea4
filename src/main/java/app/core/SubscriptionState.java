package app.core;

/** The user's Pro: none, a trial, a subscription, or Pro bought for life. */
public enum SubscriptionState {
    NONE,
    TRIAL,
    SUBSCRIPTION,
    LIFETIME
}
