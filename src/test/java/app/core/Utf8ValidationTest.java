package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

public class Utf8ValidationTest {
    private static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    private static boolean valid(byte[] b) {
        return Utf8Validation.processor.isValidUtf8(b, 0, b.length);
    }

    @Test
    public void acceptsValidAndRejectsInvalidUtf8() {
        assertTrue(valid("plain, h\u00e9llo \u20ac \ud83d\ude00".getBytes(StandardCharsets.UTF_8)));

        assertFalse(valid(bytes(0xC0, 0x80)));              // overlong NUL
        assertFalse(valid(bytes(0xED, 0xA0, 0x80)));        // surrogate U+D800
        assertFalse(valid(bytes('a', 0x80, 'b')));          // stray continuation byte
        assertFalse(valid(bytes(0xF5, 0x80, 0x80, 0x80)));  // past U+10FFFF

        // A character cut short at the end is neither complete nor malformed: its state is the
        // one Utf8Validation packs for the bytes left.
        byte[] cut = bytes('x', 0xE2, 0x82);
        int state = Utf8Validation.processor.partialIsValidUtf8(cut, 0, cut.length);
        assertEquals(Utf8Validation.twoByteSequence((byte) 0xE2, (byte) 0x82), state);
        assertTrue(state != Utf8Processor.COMPLETE && state != Utf8Processor.MALFORMED);
    }
}
