package app.core;

/** A widget stack that takes new widgets; {@link #hasInput} says where they are stored. */
public class ListConsumer {
    public InputSpec hasInput;
}
