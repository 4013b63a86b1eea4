package app.core;

/** A rendering engine object a composition local's default is made beside ({@link DependencyProvider} 26). */
public abstract class EngineBase {
}
