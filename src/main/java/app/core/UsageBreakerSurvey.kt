package app.core

import android.app.AlertDialog
import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import kotlin.coroutines.resume

/**
 * The usage breaker's feedback survey on home. While the usage breaker is on and its survey was
 * not shown, home's tiles show the survey's tip ([UsageBreakerSurveyTip]); a tap on it
 * (ActionDispatcher3 9) opens the survey: its invitation (SurveyActionDispatcher 13), then its
 * questions (OnboardingDialogAction 4, and the closing feedback question of SurveyActionDispatcher
 * 14), one dialog each. Each answer is stored (Survey table); after the last question the run is
 * finished with its start and end times ([SurveyStateUpdate]).
 */
class UsageBreakerSurvey(private val activity: HomeActivity, private val preferences: SharedPreferences) {
    private val navigator = Navigator()
    private val tip = UsageBreakerSurveyTip(preferences, navigator)

    init {
        navigator.listeners.add { destination, _ ->
            if (destination == Destination.USAGE_BREAKER_SURVEY) activity.lifecycleScope.launch { open() }
        }
        if (preferences.getBoolean(KEY_ENABLED, false) && tip.surveyShownPref.get() != true) {
            val tiles = activity.requireViewById<LinearLayout>(R.id.home_tiles)
            val card = TextView(activity)
            card.id = R.id.usage_breaker_survey_tip
            card.text = activity.getText(R.string.wi_survey_usage_breaker_onboarding_message)
            card.setOnClickListener {
                ActionDispatcher3(9, tip).invoke(TipCard(card))
                if (!tip.visible) tiles.removeView(card)
            }
            tiles.addView(card)
        }
    }

    private suspend fun open() {
        val invitation = object : BuilderDialogContent() {
            override fun fill(builder: DialogBuilder) {
                SurveyActionDispatcher(13).invoke(builder)
            }
        }
        if (DialogManager().showAndAwait(invitation) != ConfirmationResult.ACCEPT) return
        @Suppress("UNCHECKED_CAST")
        val questions = ArrayList<Any?>(OnboardingDialogAction(preferences.getBoolean(KEY_ENABLED, false), 4).invoke(activity) as List<SurveyQuestion>)
        questions.add(SurveyActionDispatcher(14).invoke(activity))
        val screen = TimedSurveyScreen(SurveyHost(this), questions)
        val model = SurveyModel()
        model.state.running = true
        val repository = SurveyRepository(GlobalContext.get().get<Database>(Database::class))
        for (question in screen.items) {
            question as SurveyQuestion
            val answer = ask(activity, question) ?: return
            val response = answer.response ?: continue
            withContext(Dispatchers.IO) { repository.submit(SurveyAnswer(question.type, question.reference, response)) }
        }
        SurveyStateUpdate(model, screen.createdAtMillis, System.currentTimeMillis(), SurveyCallbackHolder(model)).invoke()
    }

    companion object {
        const val KEY_ENABLED = "dralalio.launcher.key.ENABLE_USAGE_BREAKER"
        private val NO_OPTION = SurveyOption(null, null, null, 0)

        /** What [ask] gives when the user asked to stop receiving surveys. */
        @JvmField
        val STOP = SurveyOption(null, null, null, 0)

        /**
         * Shows [question] and gives the option picked; null when it was closed. A question without
         * options (the closing one) only thanks and gives an empty option. With [stop], a button so
         * labelled gives [STOP].
         */
        suspend fun ask(activity: HomeActivity, question: SurveyQuestion, stop: CharSequence? = null): SurveyOption? = suspendCancellableCoroutine { continuation ->
            val builder = AlertDialog.Builder(activity).setTitle(question.title)
            var answered = false
            if (stop != null) builder.setNeutralButton(stop) { _, _ -> continuation.resume(STOP) }
            val options = question.options
            if (options.isNullOrEmpty()) {
                builder.setPositiveButton(R.string.button_okay) { _, _ -> answered = true }
            } else {
                builder.setItems(options.map { it.title }.toTypedArray()) { _, which ->
                    answered = true
                    continuation.resume(options[which])
                }
            }
            builder.setOnDismissListener {
                if (continuation.isActive) continuation.resume(if (answered) NO_OPTION else null)
            }
            val dialog = builder.show()
            continuation.invokeOnCancellation { dialog.dismiss() }
        }
    }
}
