package app.core;

/**
 * The debug "Message Hub" dialog's source (DispatchLambda 19): the message centre whose current
 * notifications it lists.
 */
public final class MessageHubHost {
    public final Object center;

    public MessageHubHost(NotificationCenter center) {
        this.center = center;
    }
}
