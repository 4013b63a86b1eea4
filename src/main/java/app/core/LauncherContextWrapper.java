package app.core;

/**
 * Adds nothing of its own; all behaviour comes from the message builder LazyField.
 */
public final class LauncherContextWrapper extends LazyField {
   public LauncherContextWrapper(ParentContext parent) {
      super(parent);
   }
}
