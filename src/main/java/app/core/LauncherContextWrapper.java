package app.core;

/**
 * Adds nothing of its own; all behaviour comes from ContextWrapperBase.
 */
public final class LauncherContextWrapper extends ContextWrapperBase {
   public LauncherContextWrapper(ParentContext parent) {
      super(parent);
   }
}
