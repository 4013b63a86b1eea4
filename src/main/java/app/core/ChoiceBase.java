package app.core;

/** One reply chip offered under a notification: a quick reply, an action, or a recipient. */
public interface ChoiceBase {
}
