package app.core

/**
 * A growable array of requests (Compose runtime's MutableVector, whose array the library keeps
 * internal): the first [size] entries of [content] are the requests, in order.
 */
class RequestVector(@JvmField var content: Array<Any?> = arrayOfNulls(16)) {
    @JvmField
    var size = 0

    /** Inserts [element] at [index], moving the later entries up. */
    fun add(index: Int, element: Any?) {
        if (size == content.size) {
            content = content.copyOf(maxOf(16, size * 2))
        }
        System.arraycopy(content, index, content, index + 1, size - index)
        content[index] = element
        size++
    }

    /** Removes [element], if present, moving the later entries down. */
    fun remove(element: Any?): Boolean {
        for (index in 0 until size) {
            if (content[index] == element) {
                System.arraycopy(content, index + 1, content, index, size - index - 1)
                size--
                content[size] = null
                return true
            }
        }
        return false
    }

    /** Removes every request. */
    fun clear() {
        for (index in 0 until size) {
            content[index] = null
        }
        size = 0
    }
}
