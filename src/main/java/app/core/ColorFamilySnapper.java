/*
 * Maps an ARGB color to the theme color family whose hue is nearest on a 15° grid offset by 12°,
 * or to the grayscale family when the color has no usable hue.
 */
package app.core;

import dralalio.launcher.theming.CustomMaterialYouColorFamily;

import java.util.Iterator;

public final class ColorFamilySnapper {
    public static CustomMaterialYouColorFamily snapHueToFamily(int i) {
        HueColor color = ColorConverter.fromColor(i);
        if (color.isGrayscale()) {
            return CustomMaterialYouColorFamily.GRAYSCALE;
        }
        // Shifts the hue by 12, rounds to a multiple of 15 and shifts back. For hue 200:
        // (200-12)/15≈12.53, which gives 13, then 195, then 207. Hue 3 gives -15, which the next
        // line wraps to 345, then 357.
        int snapped = StringFormatter.roundToInt((color.hue - 12.0d) / 15.0d) * 15 % 360;
        // adds 360 to a negative remainder so the snapped hue lands in [0, 360)
        int i2 = snapped + (((snapped ^ 360) & (-snapped | snapped)) >> 31 & 360) + 12;
        // Returns the first family whose hue equals the snapped value; a family with a null hue
        // never matches, and no match logs an error and yields null.
        Iterator<CustomMaterialYouColorFamily> it = CustomMaterialYouColorFamily.getEntries().iterator();
        while (true) {
            CustomMaterialYouColorFamily customMaterialYouColorFamily = null;
            if (it.hasNext()) {
                CustomMaterialYouColorFamily next = it.next();
                Integer hue = next.getHue();
                if (hue != null && hue.intValue() == i2) {
                    customMaterialYouColorFamily = next;
                }
                if (customMaterialYouColorFamily != null) {
                    return customMaterialYouColorFamily;
                }
            } else {
                CoroutineErrors.logError("Calculated snapped hue does not have a corresponding color family");
                return null;
            }
        }
    }
}
