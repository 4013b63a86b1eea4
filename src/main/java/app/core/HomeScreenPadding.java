/*
 * Computes the home screen's top padding in pixels from the available height and an offset, scaled
 * by display density.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import dralalio.launcher.R;

import kotlin.math.MathKt;

public final class HomeScreenPadding {
   public static int computeTopPadding(Context context, int height, int offset) {
      Resources resources = context.getResources();
      DisplayMetrics metrics = resources.getDisplayMetrics();
      // Example: density 2, height 2000 and offset 100 give 950 - 300 = 650 before clamping.
      float density = metrics.density;
      // Half of the remaining space, moved up by 150dp, then clamped to the configured bounds.
      int padding = MathKt.roundToInt(density * -150.0F + (float)(height - offset) * 0.5F);
      // The offset floor comes first and the min dimension second; max is checked last, so it wins
      // over both floors.
      if(padding < offset) {
         padding = offset;
      }

      int min = DimensionHelper.getDimensionPixelSize(context, R.dimen.home_screen_top_padding_min);
      if(padding < min) {
         padding = min;
      }

      int max = DimensionHelper.getDimensionPixelSize(context, R.dimen.home_screen_top_padding_max);
      if(padding > max) {
         return max;
      }

      return padding;
   }
}
