/*
 * A Parcelable holder for extras, a Feature array, an int position and a telemetry configuration,
 * written as one object block with numbered fields 1 to 4.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.ConnectionTelemetryConfiguration;

public final class ItemsParcel extends AbstractParcelableData {
   public Bundle extras;
   public Feature[] items;
   public int position;
   public ConnectionTelemetryConfiguration config;
   public static final Parcelable.Creator<ItemsParcel> CREATOR = new IndexedCreator(6);

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // The start position returned here is passed to finishObjectHeader after the last field to
      // close the block.
      int start = EventListCache.beginObjectHeader(parcel, 20293);
      EventListCache.writeBundle(parcel, 1, this.extras);
      EventListCache.writeTypedArray(parcel, 2, this.items, flags);
      int position = this.position;
      // Field 3 is a plain int: header with a 4-byte size, then the value.
      EventListCache.writeHeader(parcel, 3, 4);
      parcel.writeInt(position);
      // The configuration goes last as field 4, so field numbers follow their write order.
      EventListCache.writeParcelable(parcel, 4, this.config, flags);
      EventListCache.finishObjectHeader(parcel, start);
   }
}
