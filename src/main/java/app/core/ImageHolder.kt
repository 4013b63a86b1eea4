package app.core

/** Holds the image a draw block paints, set once the image is ready. */
class ImageHolder {
    var image: ImageBitmapHandle? = null
}
