package app.core

import android.content.Context
import java.text.Normalizer

/**
 * Makes an app's slot a row of the drawer's list: the app's label, and the alphabet section it
 * is listed under (the label's first letter, upper case; "#" for a label not starting with one).
 * An accented letter is listed under its base letter, unless a language of the user's locales
 * has it as a letter of its own ([AppWrapper.initLocaleAccents], [AccentGrouping.DISTINCT]).
 */
class DrawerRowFactory(private val context: Context) {
    private val accents = AppWrapper(16)

    fun create(slot: ItemSlot): ItemSlot {
        val label = slot.id.label.toString()
        slot.label = label
        val first = label.firstOrNull()
        val locale = context.resources.configuration.locales[0]
        slot.section = SectionHeader(if (first != null && first.isLetter()) letterOf(first).uppercase(locale) else "#")
        return slot
    }

    private fun letterOf(first: Char): String =
        if ((accents.second as Map<*, *>)[first.lowercaseChar()] == AccentGrouping.DISTINCT) first.toString()
        else Normalizer.normalize(first.toString(), Normalizer.Form.NFD).substring(0, 1)
}
