/*
 * Parcelable result that holds a list of items and an optional status message. Its status depends
 * only on whether the message is present. It is written to a Parcel as two numbered fields inside
 * a header.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.List;

public final class StatusListResult extends ParcelableBase implements StatusResult {
   public static final Parcelable.Creator<StatusListResult> CREATOR;
   public final List items;
   public final String statusMessage;

   static {
      CREATOR = new IndexedCreator(9);
   }

   public StatusListResult(String statusMessage, ArrayList items) {
      this.items = items;
      this.statusMessage = statusMessage;
   }

   @Override
   public final Status getStatus() {
      // A null message reports the call as canceled; any non-null message, even an empty one,
      // reports success.
      return this.statusMessage != null ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The flags parameter is reused to hold the header start returned here. finishHeader needs
      // that value to close the header after fields 1 and 2 are written.
      flags = EventListCache.beginHeader(parcel, 20293);
      EventListCache.writeList(parcel, 1, this.items);
      EventListCache.writeString(parcel, 2, this.statusMessage);
      EventListCache.finishHeader(parcel, flags);
   }
}
