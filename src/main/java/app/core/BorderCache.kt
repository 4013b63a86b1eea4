package app.core

/** What a border keeps between draws: its path, and the off-screen image, canvas and scope it is drawn with. */
class BorderCache {
    var path: PathHandle? = null
    var image: ImageBitmapHandle? = null
    var canvas: CanvasHandle? = null
    var drawScope: OffscreenDrawScope? = null
}
