package app.core;

public abstract class Utf8Validation {
    /**
     * The 1 variant needs Unsafe array and buffer access and a non-Android platform; anything else
     * gets 0.
     */
    public static final Utf8Processor processor = UnsafeAccess.arrayAccessSupported
            && UnsafeAccess.bufferAccessSupported && !LibcoreMemoryCheck.isNativeMemoryAvailable()
            ? new Utf8Processor(1) : new Utf8Processor(0);

    // Packs an unfinished two-byte lead into a state value, or -1 if it cannot start a sequence.
    public static int twoByteSequence(int b1, int b2) {
        if (b1 <= -12 && b2 <= -65) {
            // b1 fills the low eight bits and b2 starts at bit 8.
            return b1 ^ (b2 << 8);
        }
        return -1;
    }

    // Packs an unfinished three-byte lead into a state value, or -1 if it cannot start a sequence.
    public static int threeByteSequence(int b1, int b2, int b3) {
        if (b1 <= -12 && b2 <= -65 && b3 <= -65) {
            return b1 ^ (b2 << 8) ^ (b3 << 16);
        }
        return -1;
    }

    // State for the bytes left between index - 1 and limit at the end of the input.
    public static int incompleteSequence(byte[] bytes, int index, int limit) {
        // Needs index >= 1 and limit - index of 0 to 2; anything more throws AssertionError.
        byte first = bytes[index - 1];
        int remaining = limit - index;
        if (remaining != 0) {
            if (remaining != 1) {
                if (remaining != 2) {
                    throw new AssertionError();
                }
                return threeByteSequence(first, bytes[index], bytes[index + 1]);
            }
            return twoByteSequence(first, bytes[index]);
        }
        if (first > -12) {
            return -1;
        }
        return first;
    }
}
