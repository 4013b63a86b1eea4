/*
 * Feeds a hand-built EBML byte stream through EbmlReader.readBigEndianLong and checks each value
 * read and the final position. The MediaInput is a dynamic proxy over a Media3
 * DefaultExtractorInput, so each MediaInput call is carried out by that input with the same
 * arguments.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import androidx.media3.extractor.DefaultExtractorInput;
import androidx.media3.extractor.ExtractorInput;
import java.io.ByteArrayInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import org.junit.Test;

public class EbmlReaderTest {

    /** A MediaInput over the bytes, reading through Media3's DefaultExtractorInput. */
    private static MediaInput inputOf(byte[] bytes) {
        ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
        // The input starts at position 0 and its length is the array's length.
        ExtractorInput input = new DefaultExtractorInput(stream::read, 0, bytes.length);
        return (MediaInput) Proxy.newProxyInstance(
                MediaInput.class.getClassLoader(), new Class<?>[] {MediaInput.class},
                (proxy, method, args) -> {
                    try {
                        return method.invoke(input, args);
                    } catch (InvocationTargetException e) {
                        // Rethrows the input's own exception rather than the reflection wrapper,
                        // so the test sees what the reader would see.
                        throw e.getCause();
                    }
                });
    }

    @Test
    public void readsElementIdsSizesAndValuesOfAnEbmlHeader() throws Exception {
        // EBML header (id 1A45DFA3, size 4) holding EBMLVersion (id 4286, size 1, value 1),
        // then a Segment id and an 8-byte value.
        byte[] stream = {
            0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x84,
            0x42, (byte) 0x86, (byte) 0x81, 0x01,
            0x18, 0x53, (byte) 0x80, 0x67,
            0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x01, 0x02
        };
        MediaInput input = inputOf(stream);
        EbmlReader reader = new EbmlReader();

        assertEquals(0x1A45DFA3L, reader.readBigEndianLong(input, 4));
        // The size byte is read raw: 0x84 keeps its length marker bit, and only the low bits, 4,
        // are the size.
        assertEquals(0x84L, reader.readBigEndianLong(input, 1));
        assertEquals(0x4286L, reader.readBigEndianLong(input, 2));
        assertEquals(0x81L, reader.readBigEndianLong(input, 1));
        // This is EBMLVersion's one-byte payload, value 1.
        assertEquals(1L, reader.readBigEndianLong(input, 1));
        assertEquals(0x18538067L, reader.readBigEndianLong(input, 4));
        // The bytes 00 … 01 02 read big-endian give 1 × 256 + 2 = 258.
        assertEquals(258L, reader.readBigEndianLong(input, 8));
        // 4 + 1 + 2 + 1 + 1 + 4 + 8 = 21 bytes, the whole array, are consumed.
        assertEquals(stream.length, input.getPosition());
    }
}
