package app.core;

/** Builds the components an image loader works with. */
public interface LoaderBuilder {
    Object build();
}
