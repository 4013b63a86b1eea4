package app.core

import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule

/** How objects are written as URL query parameters ([QueryEncoder]); [DEFAULT] knows no contextual types. */
class QueryFormat(val serializersModule: SerializersModule) {
    companion object {
        @JvmField
        val DEFAULT = QueryFormat(EmptySerializersModule())
    }
}
