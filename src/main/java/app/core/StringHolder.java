/*
 * Immutable TextProvider whose getValue always returns the string given to its constructor.
 */
package app.core;

public final class StringHolder implements TextProvider {
   public final String value;

   public StringHolder(String value) {
      this.value = value;
   }

   @Override
   public final String getValue() {
      return this.value;
   }
}
