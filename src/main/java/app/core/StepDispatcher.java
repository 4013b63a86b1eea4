package app.core;

/** Makes the layout node of a composable (Compose's node constructor). */
public interface StepDispatcher {
    Object create();
}
