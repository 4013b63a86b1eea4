/*
 * Exposes SettingsPolicy.DEFAULT as a static constant, set once when the class initialises.
 */
package app.core;

public abstract class SettingsDefaults {
   public static final SettingsPolicy defaultPolicy;

   static {
      SettingsPolicy policy = SettingsPolicy.DEFAULT;
      defaultPolicy = policy;
   }
}
