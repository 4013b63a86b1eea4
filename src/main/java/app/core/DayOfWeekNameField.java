/*
 * A day-of-week name field whose equality and hash depend only on the names' values list.
 */
package app.core;

public final class DayOfWeekNameField extends NamedDateField {
   public final DateFieldNames field;

   public DayOfWeekNameField(DateFieldNames names) {
      super(DateFields.DAY_OF_WEEK, names.values, "dayOfWeekName");
      this.field = names;
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      // Two fields built from different DateFieldNames objects with equal values lists compare
      // equal, which matches hashCode.
      if(other instanceof DayOfWeekNameField && this.field.values.equals(((DayOfWeekNameField)other).field.values)) {
         result = true;
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public int hashCode() {
      return this.field.values.hashCode();
   }
}
