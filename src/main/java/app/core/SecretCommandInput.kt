package app.core

import android.view.KeyEvent
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch

/**
 * Secret commands typed into home's search field: a text starting with "/" (e.g. "/diagnostics",
 * "/fabchars.ab") is run as a command when the keyboard's action key is pressed, through
 * [b.SecretCommandHelper.runCommand] (which asks to confirm it first). Other texts are left to
 * the search.
 */
class SecretCommandInput(private val activity: HomeActivity) {
    private val helper = b.SecretCommandHelper(activity)

    init {
        val input = activity.requireViewById<EditText>(R.id.search_input)
        input.setOnEditorActionListener { view, _, event ->
            val text = view.text.toString().trim()
            if (!text.startsWith("/") || (event != null && event.action != KeyEvent.ACTION_DOWN)) {
                return@setOnEditorActionListener false
            }
            view.text = ""
            activity.lifecycleScope.launch { helper.runCommand(text, null) }
            true
        }
    }
}
