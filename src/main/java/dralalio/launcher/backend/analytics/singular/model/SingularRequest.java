/*
 * Wraps a payload together with a request context and an optional consent context, and converts
 * the three to and from a kotlinx.serialization structure. Because the payload type varies,
 * Companion.serializer builds a new $serializer around a payload serializer the caller supplies.
 * That serializer handles element 0 on both encode and decode, while context and consent use their
 * own classes' companion serializers. Decoding records the elements it sees in a bitmask that the
 * mask-taking constructor checks: payload and context are required, and consent falls back to
 * null. Encoding leaves out a null consent unless the format asks for defaults, so such a value
 * decodes back to null.
 */
package dralalio.launcher.backend.analytics.singular.model;

import app.core.ClassDescriptorBuilder;
import app.core.ClassSerializer;
import app.core.MissingFieldsHandler;
import app.core.ObjectsUtil;
import app.core.Payload;
import app.core.RuntimeMarker;
import app.core.UnknownFieldHandler;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class SingularRequest<T extends Payload> {

    public static final SingularRequest.Companion Companion = new SingularRequest.Companion();

    /**
     * Class-level descriptor built with no serializer attached; the mask constructor uses it only
     * to name missing elements in its error, while each $serializer builds its own.
     */
    public static final ClassDescriptorBuilder DESCRIPTOR;

    /**
     * Declared as Payload rather than T, so the type argument is not enforced on the stored value.
     */
    public final Payload payload;

    public final SingularRequestContext context;

    /**
     * Optional element; null when it was absent from the decoded structure.
     */
    public final SingularConsentContext consent;

    static {
        ClassDescriptorBuilder builder = new ClassDescriptorBuilder("dralalio.launcher.backend.analytics.singular.model.SingularRequest",
                null, 3);
        builder.addElement("payload", false);
        builder.addElement("context", false);
        builder.addElement("consent", true);
        DESCRIPTOR = builder;
    }

    /**
     * Decoding constructor. Example: mask 3 (payload and context read) passes and leaves consent
     * null; mask 5 gives 5 & 3 = 1, so the missing-field error is raised for context.
     */
    public SingularRequest(int seenMask, Payload payload, SingularRequestContext context, SingularConsentContext consent) {
        // Bits 0 and 1 mark the required fields.
        if (3 != (seenMask & 3)) {
            MissingFieldsHandler.throwMissingFields(seenMask, 3, DESCRIPTOR);
            // Ends the branch abruptly so the final fields need no assignment on it; it is reached
            // only if throwMissingFields returns.
            throw null;
        }
        this.payload = payload;
        this.context = context;
        // Bit 2 is consent; when it is set, the decoded value is kept even if the structure held
        // an explicit null.
        if ((seenMask & 4) == 0) {
            this.consent = null;
            return;
        }
        this.consent = consent;
    }

    /** The serializer of a request whose payload typeSerial0 writes (Companion.serializer). */
    public static KSerializer serializer(KSerializer typeSerial0) {
        return Companion.serializer(typeSerial0);
    }

    /**
     * Direct constructor: all three values are stored as given, consent included.
     */
    public SingularRequest(Payload payload, SingularRequestContext context, SingularConsentContext consent) {
        super();
        this.payload = payload;
        this.context = context;
        this.consent = consent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingularRequest)) {
            return false;
        }
        SingularRequest other = (SingularRequest) o;
        if (!ObjectsUtil.areEqual(payload, other.payload)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(context, other.context)) {
            return false;
        }
        if (!ObjectsUtil.areEqual(consent, other.consent)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Payload and context are hashed directly, and consent counts as 0 when null, giving
        // ((p*31 + c)*31) + k.
        int result = payload.hashCode() * 31;
        int withContext = (context.hashCode() + result) * 31;
        SingularConsentContext consent = this.consent;
        return withContext + (consent == null ? 0 : consent.hashCode());
    }

    @Override
    public final String toString() {
        return "SingularRequest(payload=" + payload + ", context=" + context + ", consent="
                + consent + ")";
    }

    public static final class Companion {

        /**
         * Each call creates a new serializer with its own descriptor, bound to typeSerial0 for the
         * payload element.
         */
        public final <T> KSerializer serializer(KSerializer typeSerial0) {
            return new $serializer<>(typeSerial0);
        }
    }

    @RuntimeMarker
    public static final class $serializer<T extends Payload> implements ClassSerializer {

        private final SerialDescriptor descriptor;

        /**
         * Set by the public constructor after the private one has built the descriptor; read
         * through getPayloadSerializer for element 0.
         */
        private KSerializer payloadSerializer;

        private $serializer() {
            // Unlike DESCRIPTOR, this descriptor is attached to this serializer; the element order
            // 0–2 must match the switch in deserialize and the calls in serialize.
            ClassDescriptorBuilder builder = new ClassDescriptorBuilder("dralalio.launcher.backend.analytics.singular.model.SingularRequest",
                    this, 3);
            builder.addElement("payload", false);
            builder.addElement("context", false);
            builder.addElement("consent", true);
            descriptor = builder;
        }

        private final KSerializer getPayloadSerializer() {
            return payloadSerializer;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public final SingularRequest<T> deserialize(Decoder decoder) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
            // The loop runs until decodeElementIndex returns -1; for a repeated element the
            // earlier decoded value is passed back as the previous value.
            boolean reading = true;
            KSerializer payloadSerializer = getPayloadSerializer();
            Payload payload = null;
            SingularRequestContext context = null;
            SingularConsentContext consent = null;
            int seenMask = 0;

            while(reading) {
                int i = structureDecoder.decodeElementIndex(serialDescriptor);
                switch (i) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        payload = (Payload) structureDecoder.decodeSerializableElement(serialDescriptor, 0, payloadSerializer, payload);
                        seenMask |= 1;
                        break;
                    case 1:
                        context = (SingularRequestContext) structureDecoder.decodeSerializableElement(serialDescriptor, 1, SingularRequestContext.Companion.serializer(), context);
                        seenMask |= 2;
                        break;
                    case 2:
                        // Decoded as nullable, so an explicit null still sets bit 4 and is stored
                        // as null.
                        consent = (SingularConsentContext) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 2, SingularConsentContext.Companion.serializer(), consent);
                        seenMask |= 4;
                        break;
                    default:
                        // Any index outside 0–2 goes to UnknownFieldHandler; if that call returns,
                        // null is returned instead of a request.
                        UnknownFieldHandler.unknownField(i);
                        return null;
                }
            }

            structureDecoder.endStructure(serialDescriptor);
            return new SingularRequest<>(seenMask, payload, context, consent);
        }

        public final void serialize(Encoder encoder, SingularRequest<T> value) {
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
            SingularConsentContext consent = value.consent;
            structureEncoder.encodeSerializableElement(serialDescriptor, 0, getPayloadSerializer(), value.payload);
            structureEncoder.encodeSerializableElement(serialDescriptor, 1, SingularRequestContext.Companion.serializer(), value.context);
            // Consent is written when it is non-null or when the format asks to encode defaults;
            // otherwise the key is left out, and decoding restores null because bit 2 stays unset.
            if (structureEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || consent != null) {
                structureEncoder.encodeNullableSerializableElement(serialDescriptor, 2, SingularConsentContext.Companion.serializer(), consent);
            }

            structureEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            serialize(encoder, (SingularRequest) o);
        }

        @Override
        public final KSerializer[] childSerializers() {
            KSerializer payloadSerializer = getPayloadSerializer();
            // Wrapped as nullable to match decodeNullableSerializableElement and
            // encodeNullableSerializableElement for element 2.
            KSerializer consentSerializer = BuiltinSerializersKt.getNullable(SingularConsentContext.Companion.serializer());
            return new KSerializer[]{payloadSerializer, SingularRequestContext.Companion.serializer(), consentSerializer};
        }

        @Override
        public final KSerializer[] typeParametersSerializers() {
            // The payload is the only type argument, so its serializer is the single entry.
            KSerializer payloadSerializer = this.getPayloadSerializer();
            return new KSerializer[]{payloadSerializer};
        }

        /**
         * Public constructor used by Companion.serializer: the private constructor builds the
         * descriptor first, then the payload serializer is stored.
         */
        public $serializer(KSerializer payloadSerializer) {
            this();
            this.payloadSerializer = payloadSerializer;
        }
    }
}
