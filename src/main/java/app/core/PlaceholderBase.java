package app.core;

/** A placeholder object a default with no value (null) is made beside ({@link DependencyProvider} 27). */
public abstract class PlaceholderBase {
}
