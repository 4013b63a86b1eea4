package app.core;

/**
 * The launcher's in-app message centre: {@code identifier} holds the notifications it shows.
 */
public final class NotificationCenter {
    public final NotificationFeed identifier;

    public NotificationCenter(NotificationFeed identifier) {
        this.identifier = identifier;
    }
}
