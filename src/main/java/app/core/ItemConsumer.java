package app.core;

/** Takes one item (media3 Consumer style callbacks). */
public interface ItemConsumer {
    void accept(Object item);
}
