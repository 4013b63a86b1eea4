package app.core

import android.graphics.drawable.ColorDrawable

/** Rows of the theme colours debug sheet. */
object ColorRows {
    /** Adds a row named [label] showing the colour as a swatch and as #AARRGGBB. */
    @JvmStatic
    fun addColorRow(color: Int, sheet: HelpDialogSection, label: String) {
        HelpDialogSection.addItem(sheet, label, label, String.format("#%08X", color), ColorDrawable(color), null, 0)
    }
}
