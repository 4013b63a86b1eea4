/*
 * Text span that applies one font setting to the paint, chosen by kind. Kind 0 sets font feature
 * settings from a String value; any other kind sets a Typeface.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class FontSpan extends MetricAffectingSpan {
   public final int kind;
   public final Object value;

   public FontSpan(int kind, Object value) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final void updateDrawState(TextPaint ds) {
      switch (this.kind) {
         case 0:
            ds.setFontFeatureSettings((String) this.value);
            break;
         default:
            ds.setTypeface((Typeface) this.value);
      }
   }

   /**
    * Applies the same change as updateDrawState, so the measured text width matches the drawn
    * text.
    */
   @Override
   public final void updateMeasureState(TextPaint paint) {
      switch (this.kind) {
         case 0:
            paint.setFontFeatureSettings((String) this.value);
            break;
         default:
            paint.setTypeface((Typeface) this.value);
      }
   }
}
