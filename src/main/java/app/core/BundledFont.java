/*
 * Wraps an Android Typeface together with an integer font type as a FontSpec value whose text is
 * drawn unscaled on both axes. Equality and hashing combine both fields, so two instances built
 * from the same typeface and type can stand in for each other as map keys.
 */
package app.core;

import android.graphics.Typeface;

public final class BundledFont implements FontSpec {
   public final Typeface typeface;
   public final int fontType;

   public BundledFont(Typeface typeface, int fontType) {
      this.fontType = fontType;
      this.typeface = typeface;
   }

   @Override
   public final float getTextScaleX() {
      // A scale factor of 1.0 leaves glyph width unchanged, and the Y getter returns the same.
      return 1.0F;
   }

   @Override
   public final float getTextScaleY() {
      return 1.0F;
   }

   @Override
   public final boolean equals(Object other) {
      if(this != other) {
         if(other instanceof BundledFont) {
            BundledFont font = (BundledFont)other;
            if(this.fontType != font.fontType || !this.typeface.equals(font.typeface)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      // The hash is the typeface hash plus 31 times the type, so a null typeface throws here.
      return this.typeface.hashCode() + Integer.hashCode(this.fontType) * 31;
   }

   @Override
   public final Typeface getTypeface() {
      return this.typeface;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Bundled(fontType=");
      builder.append(this.fontType);
      builder.append(", typeface=");
      builder.append(this.typeface);
      builder.append(')');
      return builder.toString();
   }
}
