package app.core;

/** A result event asking to show something (the handler's {@link EventHandler#onShow} takes it). */
public interface ShowEvent {
}
