package app.core;

public abstract class MapEntryDefaults {
   public static final MapEntryType entryDefault;

   static {
      WireFieldType keyType = WireFieldType.STRING;
      WireFieldType valueType = WireFieldType.MESSAGE;
      ProtoValue defaultValue = ProtoValue.getDefaultInstance();
      // Shared map entry type: string keys, message values, default message instance.
      entryDefault = new MapEntryType(keyType, valueType, defaultValue);
   }
}
