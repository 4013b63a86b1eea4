package app.core

/** An image's config as [ImageBitmapHandle.config] gives it. */
class ImageConfig(val value: Int)
