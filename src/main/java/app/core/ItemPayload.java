package app.core;

/** What a list row shows (LambdaDispatcher 7 and 8 hand it to their binder). */
public interface ItemPayload {
}
