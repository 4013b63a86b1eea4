package app.core

/** Padding around content, in dp: [horizontal] left and right, [vertical] above and below (Compose's PaddingValues). */
data class ContentSpec(val horizontal: Float, val vertical: Float)

/** The same padding, [all] dp, on every side. */
fun DefaultContentSpec(all: Int): ContentSpec = ContentSpec(all.toFloat(), all.toFloat())
