/*
 * Serializes a DeviceData object into a ValueWriter as nine keyed fields, using one shared
 * INSTANCE and one static FieldKey per field. write() casts its two untyped arguments, so a value
 * that is not DeviceData or a context that is not ValueWriter ends in a ClassCastException before
 * anything is written.
 */
package app.core;

import java.io.IOException;

public final class DeviceInfoTypeAdapter implements TypeAdapter {
   public static final DeviceInfoTypeAdapter INSTANCE = new DeviceInfoTypeAdapter();
   public static final FieldKey archKey = FieldKey.of("arch");
   public static final FieldKey coresKey = FieldKey.of("cores");
   public static final FieldKey diskSpaceKey = FieldKey.of("diskSpace");
   public static final FieldKey manufacturerKey = FieldKey.of("manufacturer");
   public static final FieldKey modelClassKey = FieldKey.of("modelClass");
   public static final FieldKey modelKey = FieldKey.of("model");
   public static final FieldKey ramKey = FieldKey.of("ram");
   public static final FieldKey simulatorKey = FieldKey.of("simulator");
   public static final FieldKey stateKey = FieldKey.of("state");

   /**
    * The write order (arch, model, cores, ram, diskSpace, simulator, state, manufacturer,
    * modelClass) is set here, not by the order of the key fields above; each field goes to the add
    * method that matches its Java type.
    */
   @Override
   public final void write(Object value, Object context) throws IOException {
      DeviceData info = (DeviceData)value;
      ValueWriter writer = (ValueWriter)context;
      writer.addInt(archKey, ((DeviceData)info).arch);
      writer.addObject(modelKey, ((DeviceData)info).model);
      writer.addInt(coresKey, ((DeviceData)info).cores);
      writer.addLong(ramKey, ((DeviceData)info).ram);
      writer.addLong(diskSpaceKey, ((DeviceData)info).diskSpace);
      writer.addBoolean(simulatorKey, ((DeviceData)info).simulator);
      writer.addInt(stateKey, ((DeviceData)info).state);
      writer.addObject(manufacturerKey, ((DeviceData)info).manufacturer);
      writer.addObject(modelClassKey, ((DeviceData)info).modelClass);
   }
}
