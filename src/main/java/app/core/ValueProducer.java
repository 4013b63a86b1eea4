package app.core;

/** Something that runs and gives a value when asked (a callback at the end of an animation). */
public interface ValueProducer {
    Object get();
}
