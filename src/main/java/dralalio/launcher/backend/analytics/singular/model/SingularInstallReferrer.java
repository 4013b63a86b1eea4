/*
 * Holds five string fields describing an install referrer and converts them to and from a
 * kotlinx.serialization structure through the nested $serializer. Decoding reads elements by index
 * into locals and records each index it sees as a bit in seenMask. It then passes the mask to the
 * mask-taking constructor, which rejects a structure lacking any of the four required elements and
 * fills referrerSource with "service" when that element was absent. Encoding writes all five
 * elements in index order, so the descriptor's element order, the decode switch cases and the
 * encode calls must stay aligned. Companion.serializer hands out the one shared serializer
 * instance.
 */
package dralalio.launcher.backend.analytics.singular.model;

import app.core.ClassDescriptorBuilder;
import app.core.ClassSerializer;
import app.core.DimensionHelper;
import app.core.HashCombiner;
import app.core.MissingFieldsHandler;
import app.core.ObjectsUtil;
import app.core.RuntimeMarker;
import app.core.StringBuilders;
import app.core.UnknownFieldHandler;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.StringSerializer;

public final class SingularInstallReferrer {

    public static final Companion Companion = new Companion();

    public final String installBeginTimestampSeconds;

    public final String referrer;

    public final String clickTimestampSeconds;

    /**
     * The only optional element; both constructors set it to "service" when no value is supplied
     * for it.
     */
    public final String referrerSource;

    /**
     * Serialized under the element name current_device_time rather than the field name, as
     * declared in the descriptor.
     */
    public final String currentDeviceTime;

    /**
     * Decoding constructor: seenMask has bit n set when element index n was read, which drives the
     * required-field check and the referrerSource default.
     */
    public SingularInstallReferrer(
        int seenMask,
        String installBeginTimestampSeconds,
        String referrer,
        String clickTimestampSeconds,
        String referrerSource,
        String currentDeviceTime
    ) {
        // Bits 0, 1, 2 and 4 mark the required fields.
        if (23 != (seenMask & 0x17)) {
            // Example: a structure without clickTimestampSeconds gives mask 1+2+8+16 = 27, and 27
            // & 23 = 19, not 23, so the missing-field error is raised with the descriptor that
            // names the elements.
            MissingFieldsHandler.throwMissingFields(seenMask, 23, $serializer.INSTANCE.getDescriptor());
            // Makes this branch end abruptly, so Java accepts the final fields as unassigned on
            // it; it is reached only if throwMissingFields returns.
            throw null;
        }
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrer = referrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        // Bit 3 is referrer_source: mask 23 (everything but it) takes the "service" default, while
        // mask 31 keeps the decoded value.
        if ((seenMask & 8) == 0) {
            this.referrerSource = "service";
        } else {
            this.referrerSource = referrerSource;
        }
        this.currentDeviceTime = currentDeviceTime;
    }

    /**
     * Constructor for values built in code; referrerSource cannot be passed and is fixed to
     * "service", matching the decode default.
     */
    public SingularInstallReferrer(
        String installBeginTimestampSeconds,
        String referrer,
        String clickTimestampSeconds,
        String currentDeviceTime
    ) {
        super();
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.referrer = referrer;
        this.clickTimestampSeconds = clickTimestampSeconds;
        this.referrerSource = "service";
        this.currentDeviceTime = currentDeviceTime;
    }

    @Override
    public final boolean equals(Object o) {
        // Compares all five fields in declaration order through ObjectsUtil.areEqual and returns
        // false at the first mismatch.
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularInstallReferrer)) {
            return false;
        }
        SingularInstallReferrer other = (SingularInstallReferrer) o;
        if (!ObjectsUtil.areEqual(installBeginTimestampSeconds, other.installBeginTimestampSeconds)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(referrer, other.referrer)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(clickTimestampSeconds, other.clickTimestampSeconds)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(referrerSource, other.referrerSource)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(currentDeviceTime, other.currentDeviceTime)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the first field's hash times 31 and folds the next three fields in through
        // HashCombiner with multiplier 31; the last field's hash is added without a further
        // multiply. The same five fields as in equals take part, so equal values hash alike.
        int result = HashCombiner.combine(HashCombiner.combine(HashCombiner.combine(installBeginTimestampSeconds.hashCode()
                * 31, referrer, 31), clickTimestampSeconds, 31), referrerSource, 31);
        return currentDeviceTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Yields SingularInstallReferrer(installBeginTimestampSeconds=..., ...,
        // currentDeviceTime=...), with the last value and the closing parenthesis appended by
        // StringBuilders.appendWithSuffix.
        return StringBuilders.appendWithSuffix(new StringBuilder("SingularInstallReferrer(installBeginTimestampSeconds=")
                .append(installBeginTimestampSeconds).append(", referrer=").append(referrer)
                .append(", clickTimestampSeconds=").append(clickTimestampSeconds).append(", referrerSource=")
                .append(referrerSource).append(", currentDeviceTime="), currentDeviceTime, ')');
    }

    public static final class Companion {

        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    @RuntimeMarker
    public static final class $serializer implements ClassSerializer {

        /**
         * One shared instance, assigned in the static block before the descriptor that refers to
         * it is built.
         */
        public static final $serializer INSTANCE;

        private static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final SingularInstallReferrer deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            // Locals collect values until the decoder reports -1, the end of the structure; a
            // repeated index overwrites the earlier value and sets the same bit again.
            boolean reading = true;
            String currentDeviceTime = null;
            String referrerSource = null;
            String clickTimestampSeconds = null;
            String referrer = null;
            String installBeginTimestampSeconds = null;
            int seenMask = 0;

            while(reading) {
                int i = structureDecoder.decodeElementIndex(serialDescriptor);
                switch (i) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        installBeginTimestampSeconds = structureDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                        break;
                    case 1:
                        referrer = structureDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                        break;
                    case 2:
                        clickTimestampSeconds = structureDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                        break;
                    case 3:
                        referrerSource = structureDecoder.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                        break;
                    case 4:
                        currentDeviceTime = structureDecoder.decodeStringElement(serialDescriptor, 4);
                        seenMask |= 16;
                        break;
                    default:
                        // Any index outside 0–4 goes to UnknownFieldHandler; if that call returns,
                        // no object is built and null is returned.
                        UnknownFieldHandler.unknownField(i);
                        return null;
                }
            }

            structureDecoder.endStructure(serialDescriptor);
            // The constructor, not this loop, decides whether the collected values form a complete
            // object.
            return new SingularInstallReferrer(seenMask, installBeginTimestampSeconds, referrer, clickTimestampSeconds, referrerSource, currentDeviceTime);
        }

        static {
            INSTANCE = new $serializer();
            // The builder receives INSTANCE, so INSTANCE must be assigned first; five elements
            // follow in index order 0–4.
            ClassDescriptorBuilder builder = new ClassDescriptorBuilder("dralalio.launcher.backend.analytics.singular.model.SingularInstallReferrer", INSTANCE, 5);
            builder.addElement("installBeginTimestampSeconds", false);
            builder.addElement("referrer", false);
            builder.addElement("clickTimestampSeconds", false);
            // Flagged optional (true), the only such element, which matches the referrerSource
            // default; the last two elements use snake_case serial names unlike their fields.
            builder.addElement("referrer_source", true);
            builder.addElement("current_device_time", false);
            descriptor = builder;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One string serializer per element, in the same index order as the descriptor.
            KSerializer[] serializers = new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
            return serializers;
        }

        public final void serialize(Encoder encoder, SingularInstallReferrer value) {
            SerialDescriptor serialDescriptor = $serializer.descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            // All five elements are written unconditionally, so referrer_source is written even
            // when it holds the "service" default.
            structureEncoder.encodeStringElement(serialDescriptor, 0, value.installBeginTimestampSeconds);
            structureEncoder.encodeStringElement(serialDescriptor, 1, value.referrer);
            structureEncoder.encodeStringElement(serialDescriptor, 2, value.clickTimestampSeconds);
            structureEncoder.encodeStringElement(serialDescriptor, 3, value.referrerSource);
            structureEncoder.encodeStringElement(serialDescriptor, 4, value.currentDeviceTime);
            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // Untyped bridge for the ClassSerializer interface; the cast makes any argument of
            // another type fail with ClassCastException.
            serialize(encoder, (SingularInstallReferrer) o);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters; SingularRequest's serializer, by contrast, returns
            // its payload serializer here.
            return (DimensionHelper.EMPTY_SERIALIZERS);
        }

    }
}
