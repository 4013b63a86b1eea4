package app.core;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

/**
 * Stand-in for Firebase Remote Config's rollouts state subscriptions (firebase-config is not
 * served): the subscribers (Registration), the active config cache they are told of and the
 * executor they are told on.
 */
public final class RolloutsSubscriptions {
    public final Set<Registration> listeners = new CopyOnWriteArraySet<>();
    public final ConfigCache taskSource;
    public final Executor executor;

    public RolloutsSubscriptions(ConfigCache taskSource, Executor executor) {
        this.taskSource = taskSource;
        this.executor = executor;
    }
}
