/*
 * Writes a DeviceData through DeviceInfoTypeAdapter into a recording ValueWriter. It then checks
 * the exact sequence of "key=value" entries, so the test fixes both the order of the fields and
 * each key's name.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The crash report's device section is written field by field under its key names. */
public class DeviceInfoTypeAdapterTest {
    /** Records each written field as "key=value". */
    private static final class RecordingWriter implements ValueWriter {
        /**
         * A list keeps insertion order, so the check covers the order of writes, not just their
         * set.
         */
        final List<String> fields = new ArrayList<>();

        @Override
        public ValueWriter addObject(FieldKey key, Object value) {
            fields.add(key.name + "=" + value);
            // Returning the writer itself lets the adapter chain its calls.
            return this;
        }

        @Override
        public ValueWriter addInt(FieldKey key, int value) {
            fields.add(key.name + "=" + value);
            return this;
        }

        @Override
        public ValueWriter addLong(FieldKey key, long value) {
            fields.add(key.name + "=" + value);
            return this;
        }

        @Override
        public ValueWriter addBoolean(FieldKey key, boolean value) {
            fields.add(key.name + "=" + value);
            return this;
        }
    }

    @Test
    public void writesAllDeviceFields() throws Exception {
        // The arguments are given in the same order as the expected fields below, and the 8 GB and
        // 128 GB sizes need long literals.
        DeviceData device = new DeviceData(9, "Pixel 8", 8, 8_000_000_000L, 128_000_000_000L, false, 0, "Google", "husky");
        RecordingWriter writer = new RecordingWriter();
        DeviceInfoTypeAdapter.INSTANCE.write(device, writer);
        // Every typed add method records the same way, so the test pins the values but not which
        // method wrote each one.
        assertEquals(List.of("arch=9", "model=Pixel 8", "cores=8", "ram=8000000000", "diskSpace=128000000000",
                "simulator=false", "state=0", "manufacturer=Google", "modelClass=husky"), writer.fields);
    }
}
