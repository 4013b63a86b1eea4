package app.core

import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.AbstractEncoder
import kotlinx.serialization.modules.SerializersModule

/**
 * Writes a flat serializable object as query parameters: each property becomes one entry of
 * [queryValues] (property name to the value as text), in the serializer's order. Nulls are left
 * out; nested objects are not supported.
 */
class QueryEncoder(val format: QueryFormat) : AbstractEncoder() {
    val queryValues = LinkedHashMap<String, String>()
    private var name: String? = null

    override val serializersModule: SerializersModule get() = format.serializersModule

    fun <T> encodeQuery(serializer: SerializationStrategy<T>, value: T) {
        serializer.serialize(this, value)
    }

    override fun encodeElement(descriptor: SerialDescriptor, index: Int): Boolean {
        name = descriptor.getElementName(index)
        return true
    }

    override fun encodeValue(value: Any) {
        val key = name ?: throw IllegalStateException("A query value needs a property name")
        queryValues[key] = value.toString()
    }

    override fun encodeNull() {
        name = null
    }

    override fun encodeEnum(enumDescriptor: SerialDescriptor, index: Int) {
        encodeValue(enumDescriptor.getElementName(index))
    }
}
