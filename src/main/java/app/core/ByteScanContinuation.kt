package app.core

fun ByteSequenceSource.scanByteIndices(sink: IndexSink): Sequence<Any?> = sequence {
    val words = table.words
    var i = 0
    val lastWordIndex = words.size - 2
    // With fewer than two words there is nothing to scan, so the sequence is empty.
    if (lastWordIndex < 0) return@sequence

    while (true) {
        var word = words[i]
        // Skip words whose bytes all have the high bit set and the low bit clear
        if ((word.inv() shl 7) and word and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
            // The last word is scanned for one byte fewer
            val bitCount = if (i < lastWordIndex) 8 else 7
            for (j in 0 until bitCount) {
                // A byte below 0x80 marks a filled slot
                if ((word and 0xFFL) < 128L) {
                    // Each word holds eight bytes, so word 2, byte 3 is element 19.
                    val byteIndex = (i shl 3) + j
                    sink.index = byteIndex
                    yield(table.elements[byteIndex])
                }
                word = word shr 8
            }
            if (bitCount != 8) break
        }

        if (i == lastWordIndex) break

        i++
    }
}
