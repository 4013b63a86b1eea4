package app.core

/** The block a [CacheDrawScope] settled on; [draw] runs it on a content drawer. */
class DrawResult(val block: ActionFunction) {
    fun draw(drawer: ContentDrawer) {
        block.invoke(drawer)
    }
}
