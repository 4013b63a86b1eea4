package app.core;

/**
 * The launcher's animation service as callers receive it from the dependency graph; a dialog
 * builder holds it so the dialog's content can animate.
 */
public interface AnimationFactory2 {
}
