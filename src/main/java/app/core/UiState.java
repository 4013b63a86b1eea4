package app.core;

/**
 * The state the launcher's screens are shown in. One of the types the dependency graph hands out.
 */
public class UiState {
}
