package app.core

import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import dralalio.launcher.usage.survey.SurveyQuestionType
import dralalio.launcher.usage.survey.SurveyResponseType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The Digital Wellbeing Initiative's surveys on home. Until its invitation is answered, home's
 * tiles show its tip; a tap opens the invitation (SchemaMigration 18), whose "count me in" opts in
 * ([WellbeingProgram]) and asks to allow app usage tracking, and "no thanks" opts out. Allowing
 * the tracking (WorkDatabaseQueries 9) asks for the usage access it reads the use through
 * ([UsageAccessHelper.request]; back on home, the access is checked) and, granted, thanks the user
 * (WorkDatabaseQueries 11). Someone who opted in without deciding on the tracking (the initiative's
 * old version) gets its migration through a tip: the sheet (WorkDatabaseQueries 10) asks the
 * tracking again, or, declined and confirmed (WorkDatabaseQueries 12), leaves the initiative.
 * Once opted in, a due check-in (the secret command "wellbeing", WellbeingLambda 19) asks the phone
 * satisfaction question (SchemaMigration 19): the answer is stored (Survey table; a question
 * without a reference of its own, as this one, under the check-in's day, so each check-in keeps its
 * answer), then which of the week's most used apps are used more than the user would like; its
 * "stop receiving surveys" button, confirmed, opts out.
 */
class WellbeingSurveys(private val activity: HomeActivity, private val preferences: SharedPreferences) {
    private val store = GlobalContext.get().get<WellbeingStore>(WellbeingStore::class)
    private val usageAccess = UsageAccessHelper(activity, DialogManager(), preferences, ResultStarter(activity))

    init {
        val tiles = activity.requireViewById<LinearLayout>(R.id.home_tiles)
        if (!preferences.contains(KEY_OPTED_IN)) {
            addTip(tiles, R.id.wellbeing_survey_tip, R.string.wi_survey_onboarding_tip_message, { SchemaMigration(18).invoke(it) }) { card, result ->
                preferences.edit().putBoolean(KEY_OPTED_IN, result == 0).apply()
                tiles.removeView(card)
                if (result == 0) askUsageTracking()
            }
        } else if (preferences.getBoolean(KEY_OPTED_IN, false) && !preferences.contains(KEY_USAGE_TRACKING)) {
            addTip(tiles, R.id.wellbeing_migration_tip, R.string.digital_wellbeing_initiative, { WorkDatabaseQueries(10).invoke(it) }) { card, result ->
                if (result == 0) {
                    tiles.removeView(card)
                    askUsageTracking()
                } else if (result == 1) {
                    confirmLeaving(tiles, card)
                }
            }
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                usageAccess.resultStarter.onReturned()
            }
        })
        activity.lifecycleScope.launch {
            store.state.flow.collect { if (it.checkInDue) checkIn() }
        }
    }

    /** A tip on home whose tap shows the sheet [fill] makes; [answered] gets the button pressed. */
    private fun addTip(tiles: LinearLayout, id: Int, text: Int, fill: (HelpDialogSection) -> Unit, answered: (TextView, Int) -> Unit) {
        val card = TextView(activity)
        card.id = id
        card.text = activity.getText(text)
        card.setOnClickListener {
            val sheet = HelpDialogSection(activity)
            fill(sheet)
            HelpSheets.show(activity, sheet) { result -> answered(card, result) }
        }
        tiles.addView(card)
    }

    /** Asks to allow app usage tracking (WorkDatabaseQueries 9) and its usage access; granted, thanks (WorkDatabaseQueries 11). */
    private fun askUsageTracking() {
        usageAccess.request(activity.lifecycleScope, {
            preferences.edit().putBoolean(KEY_USAGE_TRACKING, true).apply()
            DialogManager().show(dialogOf { WorkDatabaseQueries(11).invoke(it) })
        }, DialogSpec(dialogOf { WorkDatabaseQueries(9).invoke(it) }))
    }

    /** Are you sure (WorkDatabaseQueries 12: the old version is discontinued)? Confirmed, the user leaves the initiative. */
    private fun confirmLeaving(tiles: LinearLayout, card: TextView) {
        activity.lifecycleScope.launch {
            if (DialogManager().showAndAwait(dialogOf { WorkDatabaseQueries(12).invoke(it) }) == ConfirmationResult.ACCEPT) {
                preferences.edit().putBoolean(KEY_OPTED_IN, false).putBoolean(KEY_USAGE_TRACKING, false).apply()
                tiles.removeView(card)
            }
        }
    }

    private suspend fun checkIn() {
        val question = SchemaMigration(19).invoke(activity) as SurveyQuestion
        val answer = UsageBreakerSurvey.ask(activity, question, activity.getText(R.string.wi_survey_stop_receiving_surveys_title))
        val response = answer?.response
        val repository = SurveyRepository(GlobalContext.get().get<Database>(Database::class))
        if (answer === UsageBreakerSurvey.STOP) {
            stopSurveys()
        } else if (response != null) {
            withContext(Dispatchers.IO) { repository.submit(SurveyAnswer(question.type, question.reference ?: java.time.LocalDate.now().toString(), response)) }
            askUnwantedUse(repository)
        }
        store.state.update(true, WellbeingUpdate(3) { it.copy(checkInDue = false) })
    }

    /**
     * Asks whether to stop receiving surveys (SchemaMigration 21); confirmed, the user leaves the
     * initiative, so no check-in asks them again.
     */
    private suspend fun stopSurveys() {
        if (DialogManager().showAndAwait(dialogOf { SchemaMigration(21).invoke(it) }) == ConfirmationResult.ACCEPT) {
            preferences.edit().putBoolean(KEY_OPTED_IN, false).apply()
        }
    }

    /**
     * Asks which apps the user uses more than they would like: the apps used most in the last 7
     * days (CoroutineBody 6, the usage stats' per-app totals, longest first) with their time
     * (DialogActionLambda 26). Each app listed is stored with whether it was picked. With no app
     * used, the question says so (SchemaMigration 20).
     */
    private suspend fun askUnwantedUse(answers: SurveyRepository) {
        val koin = GlobalContext.get()
        val now = System.currentTimeMillis()
        val usageStats = UsageStatsRepository(activity, koin.get(AppRepository::class), koin.get(ErrorReporter::class))
        val totals = CoroutineBody(usageStats, TimeRange(now - WEEK_MILLIS, now), android.os.Process.myUserHandle(), null, 6)
        @Suppress("UNCHECKED_CAST")
        val usages = (withContext(Dispatchers.Default, totals as suspend CoroutineScope.() -> Any?) as List<AppUsage>?).orEmpty().take(MOST_USED_APPS)
        if (usages.isEmpty()) {
            DialogManager().showAndAwait(dialogOf { SchemaMigration(20).invoke(it) })
            return
        }
        val apps = usages.map { usage -> Pair(AppListItem().also { it.label = usage.item.label }, usage.duration) }
        val question = HelpDialogSection(activity)
        DialogActionLambda(26, apps, DurationFormatter(activity)).invoke(question)
        val picked = SurveySheets.check(activity, question) as? List<*> ?: return
        withContext(Dispatchers.IO) {
            for ((index, usage) in usages.withIndex()) {
                val response = if (apps[index].first in picked) SurveyResponseType.YES else SurveyResponseType.NO
                answers.submit(SurveyAnswer(SurveyQuestionType.UNWANTED_APP_USE, usage.item.packageName, response))
            }
        }
    }

    /** A dialog filled into a [DialogBuilder] by [fill]. */
    private fun dialogOf(fill: (DialogBuilder) -> Any?) = object : BuilderDialogContent() {
        override fun fill(builder: DialogBuilder) {
            fill(builder)
        }
    }

    companion object {
        const val KEY_OPTED_IN = "dralalio.launcher.key.WELLBEING_OPTED_IN"
        /** Whether the user allowed app usage tracking (the initiative's new version); unset until decided. */
        const val KEY_USAGE_TRACKING = "dralalio.launcher.key.WELLBEING_APP_USAGE_TRACKING"
        private const val WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000L
        /** How many of the most used apps the unwanted use question lists. */
        private const val MOST_USED_APPS = 5
    }
}
