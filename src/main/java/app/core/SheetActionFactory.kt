/*
 * Builds sheet action rows, handing every argument unchanged to SheetAction.
 */
package app.core

/** Makes the action rows of sheets. */
class SheetActionFactory {
    /**
     * Omitting indent gives the row the ActionStyle.NORMAL layout.
     */
    fun create(
        title: Int,
        icon: Int,
        section: SheetSection,
        stayOpen: Boolean,
        indent: ActionStyle = ActionStyle.NORMAL,
        handler: SelectionActionHandler,
    ): SheetAction = SheetAction(title, icon, section, stayOpen, indent, handler)
}
