package app.core

import android.app.AlertDialog
import android.content.Context
import dralalio.launcher.R
import dralalio.launcher.secretcmd.SecretCommandException
import kotlinx.coroutines.CoroutineScope

/**
 * A message dialog, by kind: 17 the error of a secret command ([value] its
 * SecretCommandException); 18 about secret commands ([value] the helper): the key that confirmation
 * hashes of command links are made with.
 */
class MessageDialogContent(private val kind: Int, private val value: Any) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        val context = builder.context
        when (kind) {
            17 -> {
                builder.setTitle(context.getText(R.string.error_unknown))
                DialogBuilder.setMessage(builder, (value as SecretCommandException).message ?: "", 6)
            }
            18 -> {
                builder.setTitle(context.getText(R.string.secret_command_dialog_title))
                val key = (value as b.SecretCommandHelper).getOrCreateSkipKey()
                DialogBuilder.setMessage(builder, context.getString(R.string.secret_command_skip_key, key), 6)
            }
            else -> throw StringUtils.unexpected(kind)
        }
        DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126)
    }
}

/**
 * The confirmation of a secret command (kind 8), as SwitchLambda 8 builds it: the command as
 * typed, what it does and whether it is internal; run it, or learn more.
 */
class ConfirmDialogContent(private val kind: Int, private val command: SecretCommand, private val helper: b.SecretCommandHelper) :
    BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        SwitchLambda(kind, command, CommandHost(builder.context.resources)).invoke(builder)
    }
}

/**
 * The remote config values of the launcher's settings (kind 2): per setting, the remote value
 * and the local one (SecretCommandHelper.logSetting).
 */
class ConfigDialogContent(private val reader: RemoteConfigReader, private val kind: Int) : DebugDialogContent() {
    override fun present(context: Context, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog {
        val sheet = InfoDialogBuilder(context as? android.view.ContextThemeWrapper ?: android.view.ContextThemeWrapper(context, 0))
        sheet.setTitle("Remote config", null)
        for ((key, setting) in RemoteSettings.all()) {
            b.SecretCommandHelper.logSetting(reader, sheet, key, setting)
        }
        return SheetDialogs.show(context, sheet, scope)
    }
}
