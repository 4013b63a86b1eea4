package app.core;

/** How a composable is laid out and drawn (Compose's Modifier): a chain of elements. */
public abstract class UiModifier {
}
