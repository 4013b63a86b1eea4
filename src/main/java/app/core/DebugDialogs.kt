package app.core

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.secretcmd.SecretCommandException
import dralalio.launcher.theming.CustomMaterialYouColorFamily
import dralalio.launcher.theming.color_palette.ColorPalette
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * What a dialog shows. [present] builds it over a screen and shows it; [onResult] hears how it
 * was left: 0 by the positive button, 1 by the negative one, 2 cancelled.
 */
abstract class DebugDialogContent {
    abstract fun present(context: Context, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog
}

/** Dialog content filled into a [DialogBuilder] (title, message, content view and buttons). */
abstract class BuilderDialogContent : DebugDialogContent() {
    abstract fun fill(builder: DialogBuilder)

    override fun present(context: Context, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog {
        val builder = AlertDialogHost(DialogHost(), context, AnimationFactory())
        fill(builder)
        return DialogPresenter.show(context, builder, scope, onResult)
    }
}

/** Shows a filled [DialogBuilder] as an alert dialog. */
object DialogPresenter {
    fun show(context: Context, builder: DialogBuilder, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog {
        var reported = false
        val report = { result: Int ->
            if (!reported) {
                reported = true
                onResult(result)
            }
        }
        val alert = AlertDialog.Builder(context)
            .setTitle(builder.title)
            .setMessage(builder.message)
            .setCancelable(builder.cancelable)
        // The header image a drawable loader draws (DialogBuilder.setOnDismissWithResult), beside the title.
        val image = builder.cancelCallback as? DrawableLoader
        if (image != null) alert.setIcon(android.graphics.drawable.ColorDrawable(0))
        else if (builder.iconRes != 0) alert.setIcon(builder.iconRes)
        var contentView: View? = null
        if (builder.layoutResId != 0) {
            contentView = LayoutInflater.from(context).inflate(builder.layoutResId, null)
            alert.setView(contentView)
        }
        if (builder.positiveText != null) {
            alert.setPositiveButton(builder.positiveText) { dialog, which ->
                run(builder.positiveListener, dialog, scope, (dialog as? AlertDialog)?.getButton(which), contentView)
                report(0)
            }
        }
        if (builder.negativeText != null) {
            alert.setNegativeButton(builder.negativeText) { dialog, which ->
                run(builder.negativeListener, dialog, scope, (dialog as? AlertDialog)?.getButton(which), contentView)
                report(1)
            }
        }
        var taskJob: Job? = null
        alert.setOnDismissListener { dialog ->
            taskJob?.cancel()
            run(builder.onDismiss, dialog, scope)
            // The builder's close callback (e.g. a calendar read still running is dropped).
            builder.dismissListener?.let { closed ->
                @Suppress("UNCHECKED_CAST")
                scope.launch(Dispatchers.Main) { (closed as suspend (Any?) -> Any?).invoke(dialog) }
            }
            report(2)
        }
        val dialog = alert.show()
        // A text input's confirm (its negative button) closes the dialog only once its check lets
        // the action apply the dialog: a refused text keeps it open.
        if (builder.contentCallback is TextInputContent) dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener { button ->
            run(builder.negativeListener, dialog, scope, button, contentView) { report(1) }
        }
        if (image != null) {
            val holder = IconViewHolder(dialog.requireViewById(android.R.id.icon))
            @Suppress("UNCHECKED_CAST")
            holder.pendingJob = scope.launch(Dispatchers.Main) { (CoroutineBody(image.create(null, context), holder, null, 8) as suspend (Any?) -> Any?).invoke(this) }
        }
        // The message's links (its ActionSpans, a learn-more link) take taps.
        dialog.findViewById<android.widget.TextView>(android.R.id.message)?.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        val view = contentView
        val callback = builder.contentCallback
        if (view != null && callback != null) {
            callback.invoke(dialog, view)
        }
        val task = builder.task
        if (task != null) {
            // The task runs while the dialog is shown and is cancelled when it closes; a dialog
            // the user cannot close (a progress dialog) closes once its task is done.
            taskJob = scope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                (task as suspend (Any?) -> Any?).invoke(context)
                if (!builder.holder.dismissible) {
                    dialog.dismiss()
                }
            }
        }
        return dialog
    }

    /** Runs [action] with the dialog as button actions take it (a [DebugDialog]) and the button's view. */
    private fun run(action: ButtonClickListener?, dialog: Any, scope: CoroutineScope, view: View? = null, content: View? = null, closed: () -> Unit = {}) {
        if (action != null) {
            val shown = dialog as android.content.DialogInterface
            val onScreen = DebugDialog((shown as android.app.Dialog).context, content) { closed(); shown.dismiss() }.also { it.onShown() }
            scope.launch(Dispatchers.Main) {
                @Suppress("UNCHECKED_CAST")
                (action as suspend (Any?, Any?) -> Any?).invoke(onScreen, view)
            }
        }
    }
}

/** How the user answered a confirmation: run it, read about it (and not run it), or not run it. */
enum class ConfirmationResult {
    ACCEPT,
    LEARN_MORE,
    CANCEL,
}

/**
 * Shows the launcher's dialogs over the launcher screen in front (nothing when none is), one at a
 * time: a dialog it shows takes the place of the one it showed before (e.g. an error that of the
 * progress before it). [DialogManagerImpl] is the same class.
 */
class DialogManager {
    private var shown: AlertDialog? = null

    fun show(content: DebugDialogContent) {
        present(content)
    }

    /** Shows [content]; returns the dialog, or null when no screen is in front. */
    fun present(content: DebugDialogContent): AlertDialog? {
        val activity = ActivityTracker.instance.findActiveActivity() ?: return null
        return replace(content.present(activity, scopeOf(activity)) { })
    }

    private fun replace(dialog: AlertDialog): AlertDialog {
        shown?.takeIf { it !== dialog && it.isShowing }?.dismiss()
        shown = dialog
        return dialog
    }

    /** Shows a prompt the launcher asks the user. */
    fun showPrompt(prompt: DebugDialogContent) {
        present(prompt)
    }

    /** Shows [content] and suspends until it is answered; cancelled when no screen is in front. */
    suspend fun showAndAwait(content: DebugDialogContent): ConfirmationResult {
        val activity = ActivityTracker.instance.findActiveActivity() ?: return ConfirmationResult.CANCEL
        return suspendCancellableCoroutine { continuation ->
            val dialog = replace(content.present(activity, scopeOf(activity)) { result ->
                if (continuation.isActive) continuation.resume(ConfirmationResult.values()[result])
            })
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }

    private fun scopeOf(context: Context): CoroutineScope =
        (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
}

typealias DialogManagerImpl = DialogManager

/** A dialog with a title, a text and a button that copies the text (DialogActionLambda 24). */
class TextDialogContent(private val kind: Int, private val title: CharSequence, private val text: CharSequence) :
    BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        DialogActionLambda(kind, title, text).invoke(builder)
    }
}

/** The error shown for a command text that names no command (DatabaseQueryTask 18). */
class CommandDialogContent(private val text: String, private val kind: Int) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        DatabaseQueryTask(text, kind).invoke(builder)
    }
}

/** The dialog shown when the device has no vibrator (kind 20). */
class SimpleDialogContent(private val kind: Int) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        val context = builder.context
        builder.setTitle(context.getText(R.string.error_unknown))
        DialogBuilder.setMessage(builder, context.getText(R.string.haptics_no_vibrator), 6)
        DialogBuilder.setPositiveButton(builder, context.getText(R.string.button_okay), null, false, false, null, null, 126)
    }
}

/** The feed's debug actions (kind 18): reload the feed now. */
class ActionDialogContent(private val kind: Int, private val feedController: FeedController) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        val context = builder.context
        builder.setTitle("Feed")
        DialogBuilder.setMessage(builder, "Last reload: ${feedController.lastReload()}", 6)
        DialogBuilder.setPositiveButton(builder, "Reload", null, false, false, null,
            ButtonClickListener { _, _, _ ->
                feedController.reload(true, false, null, null, 14)
                UnitValue.INSTANCE
            }, 62)
        DialogBuilder.setNegativeButton(builder, context.getText(R.string.button_cancel), false, null, 14)
    }
}

/**
 * The colour palette in use (kind 0): the stored one ([palette], null when there is none), the
 * one in effect, its family's accent colour.
 */
class PaletteDialogContent(
    private val palette: ColorPalette?,
    private val resolved: ColorPalette,
    private val accentColor: Int,
    private val family: Any?,
    private val kind: Int,
) : BuilderDialogContent() {
    override fun fill(builder: DialogBuilder) {
        builder.setTitle("Color palette")
        val text = "Stored: " + (if (palette == null) "none" else "yes") +
            "\nPrimary: #" + Integer.toHexString(resolved.primary) +
            "\nOn primary: #" + Integer.toHexString(resolved.onPrimary) +
            "\nFamily: " + family +
            "\nAccent: #" + Integer.toHexString(accentColor)
        DialogBuilder.setMessage(builder, text, 6)
        DialogBuilder.setPositiveButton(builder, builder.context.getText(R.string.button_okay), null, false, false, null, null, 126)
    }
}

/**
 * A debug tool sheet, by kind: 2 plays the vibration effects on [value] (a Vibrator, DispatchLambda 2);
 * 9 the insights of an [InsightsPresenter]; 19 the Message Hub of a [MessageHubHost] (DispatchLambda 19).
 */
class ToolDialogContent(private val kind: Int, private val value: Any) : DebugDialogContent() {
    override fun present(context: Context, scope: CoroutineScope, onResult: (Int) -> Unit): AlertDialog {
        val section = HelpDialogSection(context)
        when (kind) {
            2, 19 -> DispatchLambda(kind, value).invoke(section)
            9 -> (value as InsightsPresenter).fill(section)
            else -> throw StringUtils.unexpected(kind)
        }
        return HelpSheets.show(context, section, onResult)
    }
}

/**
 * Shows a [HelpDialogSection] as a dialog: its title, its texts over its rows, each row's
 * description under its title (a tap runs the row's action), and its buttons (a tap runs the
 * button's action; [onResult] hears which one, or 2 when it was closed otherwise).
 */
object HelpSheets {
    fun show(context: Context, section: HelpDialogSection, onResult: (Int) -> Unit): AlertDialog {
        var reported = false
        val report = { result: Int ->
            if (!reported) {
                reported = true
                onResult(result)
            }
        }
        val options = section.blocks.filterIsInstance<HelpDialogSection.Option>()
        val texts = section.blocks.filterIsInstance<HelpDialogSection.Text>().joinToString("\n\n") { it.text }
        val rows = options.map { if (it.description == null) it.title else "${it.title}\n${it.description}" }.toTypedArray()
        // With texts, the list's first position is their header.
        val header = if (options.isNotEmpty() && texts.isNotEmpty()) 1 else 0
        val alert = AlertDialog.Builder(context).setTitle(section.title)
        if (options.isEmpty()) {
            alert.setMessage(texts)
        } else if (options.any { it.checkBox }) {
            // A sheet with switches (the global settings): a switch row hands its action its new
            // state; another row runs its action as a button's.
            alert.setMultiChoiceItems(rows, null) { dialog, which, checked ->
                val option = options[which - header]
                if (option.checkBox) {
                    option.selected = checked
                    @Suppress("UNCHECKED_CAST")
                    (option.action as? (Any?) -> Any?)?.invoke(checked)
                } else {
                    (dialog as AlertDialog).listView.setItemChecked(which, false)
                    val action = option.action as? ButtonClickListener ?: return@setMultiChoiceItems
                    ((context as? LifecycleOwner)?.lifecycleScope ?: MainScope()).launch(Dispatchers.Main) {
                        @Suppress("UNCHECKED_CAST")
                        (action as suspend (Any?, Any?) -> Any?).invoke(dialog, null)
                    }
                }
            }
        } else {
            alert.setItems(rows) { _, which ->
                val option = options[which - header]
                // A row acting on the sheet (LambdaDispatcher 10, 11: send the backup) gets it and its view.
                if (option.action is CoroutineFunction) (option.action as CoroutineFunction).invoke(ColorGridItem(context), null)
                @Suppress("UNCHECKED_CAST")
                (option.action as? (Any?) -> Any?)?.invoke(option.key)
            }
        }
        section.primaryButton?.let { button -> alert.setPositiveButton(button.text) { dialog, which -> press(button, dialog, which, context); report(0) } }
        section.secondaryButton?.let { button -> alert.setNegativeButton(button.text) { dialog, which -> press(button, dialog, which, context); report(1) } }
        alert.setOnDismissListener { report(2) }
        val dialog = alert.show()
        if (header == 1) {
            val padding = (20 * context.resources.displayMetrics.density).toInt()
            dialog.listView.addHeaderView(TextView(context).apply { text = texts; setPadding(padding, 0, padding, padding / 2) }, null, false)
        }
        options.forEachIndexed { index, option -> if (option.checkBox && option.selected) dialog.listView.setItemChecked(index + header, true) }
        return dialog
    }

    /** Runs the button's action with the dialog and the button's view, on the main thread. */
    private fun press(button: HelpDialogSection.Button, dialog: android.content.DialogInterface, which: Int, context: Context) {
        val action = button.action ?: return
        val scope = (context as? LifecycleOwner)?.lifecycleScope ?: MainScope()
        scope.launch(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (action as suspend (Any?, Any?) -> Any?).invoke(dialog, (dialog as? AlertDialog)?.getButton(which))
        }
    }
}

/** The settings remote config can set, by key, with their local values. */
object RemoteSettings {
    fun all(): Map<String, Enum<*>> = linkedMapOf(
        "allow_custom_icon_upload" to LocalConfigValue.FALSE,
        "allow_notification_summary" to LocalConfigValue.TRUE,
        "disallow_arcade_game_secret_cmd" to LocalConfigValue.FALSE,
        "frozen_window_watchdog_check_delay_ms" to LocalConfigValue.TWO_SECONDS,
        "invite_reward_trial_days" to LocalConfigValue.FIFTY_DAYS,
        "onboarding_value_explainer_config" to LocalConfigValue.NONE,
        "show_invite_program_terms" to LocalConfigValue.TRUE,
        "show_uninstall_launcher_button" to LocalConfigValue.FALSE,
        "use_new_purchase_sign_in_order" to LocalConfigValue.TRUE,
    )
}

/** What the launcher uses for a remote config key that remote config leaves unset, in its text form. */
enum class LocalConfigValue(override val serialized: String) : SerializableSetting {
    TRUE("true"),
    FALSE("false"),
    TWO_SECONDS("2000"),
    FIFTY_DAYS("50"),
    NONE(""),
}

/** Makes the prompt the launcher asks after a debug command (the set-as-default prompt). */
class PromptFactory(private val launcherStatus: LauncherStatus) {
    fun create(): DebugDialogContent = TextDialogContent(24, "Default launcher", if (launcherStatus.state) "The launcher is the default home app." else "The launcher is not the default home app yet.")
}
