package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Shows the survey sheets the launcher's surveys fill in: a [HelpDialogSection] whose rows are the
 * answers, with its secondary button to decline.
 */
object SurveySheets {
    /** What a sheet gives when its secondary button (declining to answer) was pressed. */
    @JvmField
    val DECLINED = Any()

    /** Shows [section], a question with one answer; gives the key of the answer picked, [DECLINED], or null when it was closed. */
    suspend fun pick(context: Context, section: HelpDialogSection): Any? = suspendCancellableCoroutine { continuation ->
        val options = section.blocks.filterIsInstance<HelpDialogSection.Option>()
        val builder = AlertDialog.Builder(context).setTitle(section.title)
            .setItems(options.map(::label).toTypedArray()) { _, which -> continuation.resume(options[which].key) }
        show(builder, section, continuation) { null }
    }

    /**
     * Shows [section], a question whose answers are check boxes; gives the keys of the answers
     * checked when its primary button is pressed, [DECLINED], or null when it was closed.
     */
    suspend fun check(context: Context, section: HelpDialogSection): Any? = suspendCancellableCoroutine { continuation ->
        val options = section.blocks.filterIsInstance<HelpDialogSection.Option>()
        val checked = BooleanArray(options.size) { options[it].selected }
        val builder = AlertDialog.Builder(context).setTitle(section.title)
            .setMultiChoiceItems(options.map(::label).toTypedArray(), checked) { _, which, isChecked -> checked[which] = isChecked }
        show(builder, section, continuation) { options.filterIndexed { index, _ -> checked[index] }.map { it.key } }
    }

    private fun show(builder: AlertDialog.Builder, section: HelpDialogSection, continuation: kotlinx.coroutines.CancellableContinuation<Any?>, answer: () -> Any?) {
        section.primaryButton?.let { button -> builder.setPositiveButton(button.text) { _, _ -> continuation.resume(answer()) } }
        section.secondaryButton?.let { button -> builder.setNegativeButton(button.text) { _, _ -> continuation.resume(DECLINED) } }
        builder.setOnDismissListener { if (continuation.isActive) continuation.resume(null) }
        val dialog = builder.show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }

    private fun label(option: HelpDialogSection.Option): CharSequence =
        if (option.description == null) option.title else "${option.title}\n${option.description}"
}

/**
 * The survey asking how the user discovered the launcher (SchemaMigration 22). Until it is
 * acknowledged ([DiscoverySurvey]'s preference), home's tiles show its tip; a tap opens the survey,
 * and an answer, or declining to give one, acknowledges it (UiActionLambda 20) and hides the tip.
 */
class DiscoverySurveyTip(activity: HomeActivity, preferences: SharedPreferences) {
    init {
        if (!preferences.getBoolean(KEY_ACKNOWLEDGED, false)) {
            val survey = DiscoverySurvey(preferences)
            val tiles = activity.requireViewById<LinearLayout>(R.id.home_tiles)
            val card = TextView(activity)
            card.id = R.id.discovery_survey_tip
            card.text = activity.getText(R.string.dc_survey_how_did_you_discovery_title)
            card.setOnClickListener {
                activity.lifecycleScope.launch {
                    val section = HelpDialogSection(activity)
                    SchemaMigration(22).invoke(section)
                    if (SurveySheets.pick(activity, section) != null) {
                        UiActionLambda(20, survey).invoke(section)
                        tiles.removeView(card)
                    }
                }
            }
            tiles.addView(card)
        }
    }

    companion object {
        const val KEY_ACKNOWLEDGED = "dralalio.launcher.key.DISCOVERY_CHANNEL_SURVEY_ACKNOWLEDGED"
    }
}
