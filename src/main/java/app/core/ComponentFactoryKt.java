/*
 * Builds a ComponentImpl from an owner and spec using the spec's capacity, rejecting any spec
 * whose count is nonzero.
 */
package app.core;

public final class ComponentFactoryKt {
   public static ComponentImpl create(ComponentOwner owner, ComponentSpec spec) {
      if (spec.count == 0) {
         return new ComponentImpl(owner, spec, spec.capacity, 0);
      }

      Failures2.throwIllegalArgument("Failed requirement.");
      return null;
   }
}
