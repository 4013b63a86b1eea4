/*
 * Holds the parameters of one analytics event and converts them to and from a
 * kotlinx.serialization structure. The nested $serializer reads elements in any order, sets a bit
 * in seenMask for each one it sees, and hands that mask to the five-argument constructor; the
 * constructor rejects input that lacks the event name and fills absent optional elements with
 * defaults. On encode, optional elements still equal to their defaults are left out unless the
 * format asks for defaults. DataSharingOptions is a nested one-field record that follows the same
 * decode-mask-construct path with its own serializer.
 */
package dralalio.launcher.backend.analytics.singular.model;

import app.core.ActionRunner;
import app.core.DimensionHelper;
import app.core.EmptyMaps;
import app.core.MissingFieldsHandler;
import app.core.LazyValue;
import app.core.ObjectsUtil;
import app.core.Payload;
import app.core.RuntimeMarker;
import app.core.SerializerRef;
import app.core.StringBuilderHelper;
import app.core.UnknownFieldHandler;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Immutable value type; all four fields are final and set once by one of the two constructors.
 */
public final class SingularEventParameters implements Payload {

    /**
     * Entry point that serialization callers use through serializer() to get the shared
     * $serializer instance.
     */
    public static final Companion Companion = new Companion();
    // Lazily created serializers for the two map properties (indices 1 and 2).
    public static final LazyValue[] lazyChildSerializers = {
            null,
            ActionRunner.lazy(2, new SerializerRef(11)),
            ActionRunner.lazy(2, new SerializerRef(12)),
            null
    };

    /**
     * Required element, written under the key "n"; decoding fails when it is absent.
     */
    public final String event;

    /**
     * Optional element under the key "e"; set to EmptyMaps.INSTANCE when the input omits it.
     */
    public final Map eventAttributes;

    /**
     * Optional element under "global_properties"; it gets the same empty-map default as
     * eventAttributes.
     */
    public final Map globalProperties;

    /**
     * Optional element under "data_sharing_options"; null when absent or when built with the
     * three-argument constructor.
     */
    public final DataSharingOptions dataSharingOptions;

    /**
     * Singleton serializer. Element indices 0 to 3 used in deserialize, serialize and
     * lazyChildSerializers all follow the order in which the descriptor adds its elements.
     */
    @RuntimeMarker
    public static final class $serializer implements GeneratedSerializer {
        public static final $serializer INSTANCE = new $serializer();
        private static final SerialDescriptor descriptor;
        static {
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.singular.model.SingularEventParameters", INSTANCE, 4);
            // The boolean marks whether the element is optional; only "n" is required, which
            // matches the bit-1 check in the constructor.
            pluginDescriptor.addElement("n", false);
            pluginDescriptor.addElement("e", true);
            pluginDescriptor.addElement("global_properties", true);
            pluginDescriptor.addElement("data_sharing_options", true);
            descriptor = pluginDescriptor;
        }
        private $serializer() {
        }
        @Override
        public final KSerializer[] childSerializers() {
            LazyValue[] lazyValues = lazyChildSerializers;
            return new KSerializer[]{
                StringSerializer.INSTANCE,
                (KSerializer) lazyValues[1].getValue(),
                (KSerializer) lazyValues[2].getValue(),
                BuiltinSerializersKt.getNullable(DataSharingOptions.$serializer.INSTANCE)
            };
        }
        @Override
        public final SingularEventParameters deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            LazyValue[] lazyValues = lazyChildSerializers;
            // Loop flag, not a handler: it drops to 0 when the decoder reports that no elements
            // are left.
            int unknownFieldHandler = 1;
            // Bit 1 marks event, 2 eventAttributes, 4 globalProperties and 8 dataSharingOptions.
            int seenMask = 0;
            String event = null;
            Map eventAttributes = null;
            Map map = null;
            DataSharingOptions dataSharingOptions = null;
            while (unknownFieldHandler != 0) {
                // A result of -1 (CompositeDecoder.DECODE_DONE) ends the loop. Any other index
                // picks the element to read, so input order does not matter.
                int iSelect = compositeDecoder.decodeElementIndex(descriptor);
                if (iSelect != -1) {
                    if (iSelect != 0) {
                        if (iSelect != 1) {
                            if (iSelect != 2) {
                                if (iSelect != 3) {
                                    // An index outside 0..3 goes to UnknownFieldHandler, and this
                                    // method then returns null without calling endStructure.
                                    UnknownFieldHandler.unknownField(iSelect);
                                    return null;
                                }
                                dataSharingOptions = (DataSharingOptions) compositeDecoder.decodeNullableSerializableElement(descriptor, 3, DataSharingOptions.$serializer.INSTANCE, dataSharingOptions);
                                seenMask |= 8;
                            } else {
                                // The map decoded so far is passed as the previous value, so a
                                // repeated key gets the earlier result to build on.
                                map = (Map) compositeDecoder.decodeSerializableElement(descriptor, 2, (KSerializer) lazyValues[2].getValue(), map);
                                seenMask |= 4;
                            }
                        } else {
                            eventAttributes = (Map) compositeDecoder.decodeSerializableElement(descriptor, 1, (KSerializer) lazyValues[1].getValue(), eventAttributes);
                            seenMask |= 2;
                        }
                    } else {
                        event = compositeDecoder.decodeStringElement(descriptor, 0);
                        seenMask |= 1;
                    }
                } else {
                    unknownFieldHandler = 0;
                }
            }
            compositeDecoder.endStructure(descriptor);
            // Example: input holding only "n" and "data_sharing_options" gives seenMask 1|8 = 9,
            // so both maps take their defaults and the options object is kept.
            return new SingularEventParameters(seenMask, event, eventAttributes, map, dataSharingOptions);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        /**
         * Element 0 is always written. Each optional element is written only when it differs from
         * its default or the encoder's shouldEncodeElementDefault asks for defaults.
         */
        public final void serialize(Encoder encoder, SingularEventParameters value) {
            SerialDescriptor descriptor = $serializer.descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            LazyValue[] lazyValues = lazyChildSerializers;
            String event = value.event;
            DataSharingOptions dataSharingOptions = value.dataSharingOptions;
            Map globalProperties = value.globalProperties;
            Map map = value.eventAttributes;
            compositeEncoder.encodeStringElement(descriptor, 0, event);
            // An eventAttributes equal to EmptyMaps.INSTANCE is skipped. Decoding then restores
            // the same default, so the round trip keeps the value.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !ObjectsUtil.areEqual(map, EmptyMaps.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(descriptor, 1, (KSerializer) lazyValues[1].getValue(), map);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !ObjectsUtil.areEqual(globalProperties, EmptyMaps.INSTANCE)) {
                compositeEncoder.encodeSerializableElement(descriptor, 2, (KSerializer) lazyValues[2].getValue(), globalProperties);
            }
            // Here the default is null, so a null dataSharingOptions is omitted unless defaults
            // are requested.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || dataSharingOptions != null) {
                compositeEncoder.encodeNullableSerializableElement(descriptor, 3, DataSharingOptions.$serializer.INSTANCE, dataSharingOptions);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @Override
        public final void serialize(Encoder encoder, Object obj) {
            // Bridge for the untyped GeneratedSerializer signature; a value of another type fails
            // at the cast.
            serialize(encoder, (SingularEventParameters) obj);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return DimensionHelper.EMPTY_SERIALIZERS;
        }
    }

    /**
     * Nested object under "data_sharing_options" with one required boolean under
     * "limit_data_sharing".
     */
    public static final class DataSharingOptions {
        public static final Companion Companion = new Companion();
        public final boolean limitDataSharing;

        @RuntimeMarker
        public static final class $serializer implements GeneratedSerializer {
            public static final $serializer INSTANCE = new $serializer();
            private static final SerialDescriptor descriptor;
            static {
                PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dralalio.launcher.backend.analytics.singular.model.SingularEventParameters.DataSharingOptions", INSTANCE, 1);
                pluginDescriptor.addElement("limit_data_sharing", false);
                descriptor = pluginDescriptor;
            }
            private $serializer() {
            }
            @Override
            public final KSerializer[] childSerializers() {
                return new KSerializer[]{BooleanSerializer.INSTANCE};
            }
            @Override
            public final DataSharingOptions deserialize(Decoder decoder) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                // Stays false unless the element is read. The constructor rejects a missing
                // element, so this initial value never reaches a built object.
                boolean decodeBooleanElement = false;
                int unknownFieldHandler = 1;
                int seenMask = 0;
                while (unknownFieldHandler != 0) {
                    int iSelect = compositeDecoder.decodeElementIndex(descriptor);
                    if (iSelect == -1) {
                        unknownFieldHandler = 0;
                    } else {
                        if (iSelect != 0) {
                            UnknownFieldHandler.unknownField(iSelect);
                            return null;
                        }
                        decodeBooleanElement = compositeDecoder.decodeBooleanElement(descriptor, 0);
                        // Only one element exists, so the mask is assigned rather than OR-ed. A
                        // repeated key overwrites the boolean with the later value.
                        seenMask = 1;
                    }
                }
                compositeDecoder.endStructure($serializer.descriptor);
                return new DataSharingOptions(seenMask, decodeBooleanElement);
            }

            @Override
            public final SerialDescriptor getDescriptor() {
                return descriptor;
            }

            public final void serialize(Encoder encoder, DataSharingOptions value) {
                SerialDescriptor descriptor = $serializer.descriptor;
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // Written unconditionally, since the element is required and has no default to
                // skip.
                compositeEncoder.encodeBooleanElement($serializer.descriptor, 0, value.limitDataSharing);
                compositeEncoder.endStructure(descriptor);
            }

            @Override
            public final void serialize(Encoder encoder, Object obj) {
                serialize(encoder, (DataSharingOptions) obj);
            }

            @Override
            public KSerializer[] typeParametersSerializers() {
                return DimensionHelper.EMPTY_SERIALIZERS;
            }
        }

        public static final class Companion {
            /**
             * Returns the singleton, so every caller shares one descriptor.
             */
            public final KSerializer serializer() {
                return $serializer.INSTANCE;
            }
        }

        // Bit 0 of seenMask marks the required limit_data_sharing property as present.
        public DataSharingOptions(int seenMask, boolean z) {
            if (1 == (seenMask & 1)) {
                this.limitDataSharing = z;
            } else {
                MissingFieldsHandler.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
                // Ends this path so the final field is never left unassigned; normal flow leaves
                // through throwMissingFields.
                throw null;
            }
        }

        @Override
        public final boolean equals(Object obj) {
            // Equality depends only on limitDataSharing, the same value hashCode uses.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof DataSharingOptions)) {
                return false;
            }
            DataSharingOptions dataSharingOptions = (DataSharingOptions) obj;
            return this.limitDataSharing == dataSharingOptions.limitDataSharing;
        }

        @Override
        public final int hashCode() {
            return Boolean.hashCode(this.limitDataSharing);
        }

        @Override
        public final String toString() {
            // Produces text such as DataSharingOptions(limitDataSharing=true).
            return StringBuilderHelper.appendAndClose(new StringBuilder("DataSharingOptions(limitDataSharing="), this.limitDataSharing, ')');
        }
    }

    public static final class Companion {
        /**
         * Gives callers the outer $serializer singleton, matching the nested Companion.
         */
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Bits of seenMask mark which properties were present in the decoded input; missing optional ones get defaults.
    public SingularEventParameters(int seenMask, String str, Map map, Map map2, DataSharingOptions dataSharingOptions) {
        // Bit 1 must be set; any mask without it, such as 0 or 6, is reported through
        // throwMissingFields together with the required mask 1 and the descriptor.
        if (1 == (seenMask & 1)) {
            this.event = str;
            // The shared empty map is the default for both map fields. It is the same object
            // serialize compares against when deciding to omit them.
            Map map3 = EmptyMaps.INSTANCE;
            if ((seenMask & 2) == 0) {
                this.eventAttributes = map3;
            } else {
                this.eventAttributes = map;
            }
            if ((seenMask & 4) == 0) {
                this.globalProperties = map3;
            } else {
                this.globalProperties = map2;
            }
            if ((seenMask & 8) == 0) {
                this.dataSharingOptions = null;
                return;
            } else {
                this.dataSharingOptions = dataSharingOptions;
                return;
            }
        }
        MissingFieldsHandler.throwMissingFields(seenMask, 1, $serializer.INSTANCE.getDescriptor());
        // Keeps the final fields definitely assigned on the failure path; throwMissingFields is
        // the normal exit here.
        throw null;
    }

    /**
     * Direct construction for callers outside serialization. There is no mask check, the maps are
     * stored as given, and dataSharingOptions is always null.
     */
    public SingularEventParameters(String str, Map map, Map map2) {
        this.event = str;
        this.eventAttributes = map;
        this.globalProperties = map2;
        this.dataSharingOptions = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingularEventParameters)) {
            return false;
        }
        SingularEventParameters singularEventParameters = (SingularEventParameters) obj;
        // Field-by-field equality through ObjectsUtil.areEqual, so null fields compare without a
        // NullPointerException here.
        return ObjectsUtil.areEqual(this.event, singularEventParameters.event) && ObjectsUtil.areEqual(this.eventAttributes, singularEventParameters.eventAttributes) && ObjectsUtil.areEqual(this.globalProperties, singularEventParameters.globalProperties) && ObjectsUtil.areEqual(this.dataSharingOptions, singularEventParameters.dataSharingOptions);
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier fold. For event "a" (hash 97) and two maps with hashCode 0:
        // (0 + 97*31)*31 = 93217, then (0 + 93217)*31 = 2889727, plus 0 when dataSharingOptions is
        // null. This line calls hashCode on event and both maps, so each must be non-null.
        int iHashCode = (this.eventAttributes.hashCode() + (this.event.hashCode() * 31)) * 31;
        int iHashCode2 = (this.globalProperties.hashCode() + iHashCode) * 31;
        DataSharingOptions dataSharingOptions = this.dataSharingOptions;
        // Uses the boolean's hash directly, which equals DataSharingOptions.hashCode, and 0 for
        // null.
        return iHashCode2 + (dataSharingOptions == null ? 0 : Boolean.hashCode(dataSharingOptions.limitDataSharing));
    }

    @Override
    public final String toString() {
        // Nested options print through DataSharingOptions.toString, or as "null" when absent.
        return "SingularEventParameters(event=" + this.event + ", eventAttributes=" + this.eventAttributes
                + ", globalProperties=" + this.globalProperties + ", dataSharingOptions=" + this.dataSharingOptions + ")";
    }

}
