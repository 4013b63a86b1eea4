package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;

/** Reports required fields absent from decoded input (kotlinx-serialization's plugin helper). */
public final class MissingFieldsHandler {
    private MissingFieldsHandler() {
    }

    /** Throws MissingFieldException naming each bit of goldenMask not set in seenMask. */
    public static void throwMissingFields(int seenMask, int goldenMask, SerialDescriptor descriptor) {
        PluginExceptionsKt.throwMissingFieldException(seenMask, goldenMask, descriptor);
    }
}
