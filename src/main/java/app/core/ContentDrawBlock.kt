package app.core

/** Draws only the content (kind 14: a border that has nothing to draw). Called with a [ContentDrawer]. */
class ContentDrawBlock(val kind: Int) : ActionFunction {
    override fun invoke(input: Any?): Any? {
        (input as ContentDrawer).drawContent()
        return Unit
    }
}
