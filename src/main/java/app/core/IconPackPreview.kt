package app.core

/** An icon pack being previewed, with the [loader] its icons come from (CoroutineBody 29). */
interface IconPackPreview {
    val loader: IconPackLoader
}
