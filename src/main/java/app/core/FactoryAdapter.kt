package app.core

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

/**
 * A serial descriptor made only when first read, from the producer it is given (as
 * kotlinx.serialization's deferred descriptors): lets descriptors that refer to each other, like
 * the JSON element ones ActionDispatcher4 case 11 registers, be built in any order.
 */
@OptIn(ExperimentalSerializationApi::class, SealedSerializationApi::class)
class FactoryAdapter(producer: () -> Any?) : SerialDescriptor {
    private val original: SerialDescriptor by lazy { producer() as SerialDescriptor }

    override val serialName: String get() = original.serialName
    override val kind: SerialKind get() = original.kind
    override val elementsCount: Int get() = original.elementsCount

    override fun getElementName(index: Int): String = original.getElementName(index)
    override fun getElementIndex(name: String): Int = original.getElementIndex(name)
    override fun getElementAnnotations(index: Int): List<Annotation> = original.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor = original.getElementDescriptor(index)
    override fun isElementOptional(index: Int): Boolean = original.isElementOptional(index)
}
