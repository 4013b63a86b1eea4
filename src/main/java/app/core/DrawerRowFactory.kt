package app.core

import android.content.Context

/**
 * Makes an app's slot a row of the drawer's list: the app's label, and the alphabet section it
 * is listed under (the label's first letter, upper case; "#" for a label not starting with one).
 */
class DrawerRowFactory(private val context: Context) {
    fun create(slot: ItemSlot): ItemSlot {
        val label = slot.id.label.toString()
        slot.label = label
        val first = label.firstOrNull()
        val locale = context.resources.configuration.locales[0]
        slot.section = SectionHeader(if (first != null && first.isLetter()) first.toString().uppercase(locale) else "#")
        return slot
    }
}
