/*
 * Builds a single static MapEntryLite prototype in the static initializer, so it exists once the
 * class is loaded. The prototype pairs string keys with PreferencesProto.Value messages.
 */
package app.core;

import androidx.datastore.preferences.PreferencesProto;
import androidx.datastore.preferences.protobuf.MapEntryLite;
import androidx.datastore.preferences.protobuf.WireFormat;

public abstract class MapEntryDefaults {
   public static final MapEntryLite entryDefault;

   static {
      WireFormat.FieldType keyType = WireFormat.FieldType.STRING;
      WireFormat.FieldType valueType = WireFormat.FieldType.MESSAGE;
      PreferencesProto.Value defaultValue = PreferencesProto.Value.getDefaultInstance();
      // Shared map entry type: string keys (default ""), message values, default message instance.
      entryDefault = MapEntryLite.newDefaultInstance(keyType, "", valueType, defaultValue);
   }
}
