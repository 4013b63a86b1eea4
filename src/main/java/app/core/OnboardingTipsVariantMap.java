/*
 * A lookup table from OnboardingTipsVariant ordinals to switch case numbers 1 and 2. Any other
 * constant keeps the default value 0.
 */
package app.core;

import dralalio.launcher.savesystem.OnboardingTipsVariant;

public abstract class OnboardingTipsVariantMap {
   public static final int[] $SwitchMap$dralalio$launcher$savesystem$OnboardingTipsVariant;

   static {
      int[] map = new int[OnboardingTipsVariant.values().length];
      try {
         map[OnboardingTipsVariant.FEATURE_DISCOVERY.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         map[OnboardingTipsVariant.LEGACY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      $SwitchMap$dralalio$launcher$savesystem$OnboardingTipsVariant = map;
   }
}
