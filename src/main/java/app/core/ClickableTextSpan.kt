package app.core

import android.text.style.ClickableSpan
import android.view.View

/** A link-styled span in a text that runs [onClick] when tapped. */
class ClickableTextSpan(private val onClick: () -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        onClick()
    }
}
