package app.core;

/** Where an action runs (the receiver of action lambdas). */
public interface ActionScope {
}
