/*
 * Acts as a message schema in which a message is described only by its unknown-field set.
 * Serialized size, equality and hash code are all taken from unknownFields, and the size is cached
 * in that set's memoizedSize. newInstance copies the default instance or derives one from a lazy
 * field, and copyField passes the work to FieldCopier. Several other operations end by throwing
 * the error that SchemaErrors builds for the message.
 */
package app.core;

public final class ProtoMessageSchema implements MessageSchemaBase {
    public final MessageInfo defaultInstance;
    public final SchemaHost messageInfo;

    public ProtoMessageSchema(SchemaHost schemaHost, MessageInfo messageInfo) {
        ExtensionHandler extensionHandler = ExtensionSupport.DEFAULT;
        this.defaultInstance = messageInfo;
        this.messageInfo = schemaHost;
    }

    @Override
    public final int getSerializedSize(MessageInfo message) {
        UnknownFields unknownFields = ((ParentContext) message).unknownFields;
        // -1 marks a size that has not been computed yet
        int cached = unknownFields.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int size = 0;
        for (int index = 0; index < unknownFields.count; index++) {
            // Shifting the tag right by three drops its low three bits and keeps the number above
            // them as the type id; for example, a tag of 42 gives a typeId of 5.
            int typeId = unknownFields.tags[index] >>> 3;
            FieldInfo fieldInfo = (FieldInfo) unknownFields.values[index];
            int itemTagSize = VarintSizes.size(8);
            int typeIdTagSize = VarintSizes.size(16);
            int typeIdSize = VarintSizes.size(typeId) + typeIdTagSize;
            int messageTagSize = VarintSizes.size(24);
            int computeSize = fieldInfo.computeSize();
            // Each entry adds the item tag size twice, the type-id tag plus the varint size of the
            // type id, and the message size computed from the field's own size.
            size += itemTagSize + itemTagSize + typeIdSize
                    + CodedSizes.computeMessageSize(computeSize, computeSize, messageTagSize);
        }
        // Storing the sum lets later calls return it from the cache check above instead of looping
        // again.
        unknownFields.memoizedSize = size;
        return size;
    }

    @Override
    public final ParentContext newInstance() {
        MessageInfo messageInfo = this.defaultInstance;
        if (messageInfo instanceof ParentContext) {
            return ((ParentContext) messageInfo).copy();
        }
        // When the default is not a ParentContext, the instance comes from lazy field 5, and a
        // value that is not initialized is returned unchanged.
        LazyField lazyField = (LazyField) ((ParentContext) messageInfo).getLazy(5);
        boolean isInitialized = lazyField.value.isInitialized();
        ParentContext message = lazyField.value;
        if (!isInitialized) {
            return message;
        }
        message.getClass();
        // An initialized value is finished through the schema registered for its class and made
        // immutable before it is returned.
        SchemaRegistry.INSTANCE.getSchema(message.getClass()).finishMutation(message);
        message.makeImmutable();
        return lazyField.value;
    }

    @Override
    public final void copyField(Object obj, Object obj2) {
        FieldCopier.copy(obj, obj2);
    }

    @Override
    public final void finishMutation(Object obj) {
        this.messageInfo.getClass();
        UnknownFields unknownFields = ((ParentContext) obj).unknownFields;
        if (unknownFields.mutable) {
            unknownFields.mutable = false;
        }
        ExtensionHandler extensionHandler = ExtensionSupport.DEFAULT;
        throw SchemaErrors.forMessage(obj);
    }

    @Override
    public final boolean isEqual(ParentContext message, ParentContext other) {
        // Equality looks only at unknown fields, which matches computeHashCode, so equal messages
        // get equal hash codes.
        if (!message.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final int computeHashCode(ParentContext message) {
        return message.unknownFields.hashCode();
    }

    @Override
    public final void parseFrom(Object obj, byte[] data, int offset, int limit, ParseOptions options) {
        ParentContext protoMessage = (ParentContext) obj;
        // The shared EMPTY set is replaced by a fresh one so that this message does not write into
        // the instance other messages share.
        protoMessage.unknownFields = protoMessage.unknownFields == UnknownFields.EMPTY ? UnknownFields.create() : protoMessage.unknownFields;
        throw SchemaErrors.forMessage(obj);
    }

    @Override
    public final void mergeFrom(Object obj, FieldReader reader, ExtensionTable extensionTable) {
        this.messageInfo.getClass();
        SchemaHost.prepareUnknownFields(obj);
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void makeImmutable(Object obj, MultiTypeDispatcher writer) {
        throw SchemaErrors.forMessage(obj);
    }

    @Override
    public final boolean isInitialized(Object obj) {
        throw SchemaErrors.forMessage(obj);
    }
}
