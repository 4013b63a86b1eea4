/*
 * Stores a value taken from its argument into a shared DataHolder, chosen by mode: mode 0 reads a
 * blob from the first row of a cursor, and any other mode stores the argument's text.
 */
package app.core;

import android.database.Cursor;

import java.io.ByteArrayInputStream;

public final class PhotoBlobReader implements Action {
   public final int mode;
   public final DataHolder holder;

   public PhotoBlobReader(int mode, DataHolder dataHolder) {
      this.mode = mode;
      this.holder = dataHolder;
   }

   @Override
   public final Object invoke(Object param) {
      switch (mode) {
         case 0: {
         // Reads the photo blob of the first row into the holder as a stream.
         byte[] blob = null;
         Cursor cursor = (Cursor)param;
         // Only the first row is read; with no rows or a null blob, the holder keeps its previous
         // value.
         if (cursor.moveToFirst()) {
            int columnIndex = cursor.getColumnIndex("data15");
            if (!cursor.isNull(columnIndex)) {
               blob = cursor.getBlob(columnIndex);
            }

            if (blob != null) {
               this.holder.value = new ByteArrayInputStream(blob);
            }
         }

         return UnitValue.INSTANCE;
         }
      default:
         // Any mode other than 0 expects a CharSequence and stores its String form.
         this.holder.value = ((CharSequence) param).toString();
         return UnitValue.INSTANCE;
      }
   }
}
