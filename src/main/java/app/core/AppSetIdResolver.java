package app.core;

/** Maps the outcome of an app set ID request, turning known failures into their answer. */
public interface AppSetIdResolver {
    Object resolveAppSetId(AppSetResult result);
}
