package app.core;

/** Where the events of an {@link EventBuffer} go once they are buffered (SwitchLambda 3). */
public interface ActionSink extends Action {
}
