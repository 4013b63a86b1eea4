package app.core

import android.content.SharedPreferences
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.R
import dralalio.launcher.savesystem.Database
import dralalio.launcher.ui.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The Digital Wellbeing Initiative's surveys on home. Until its invitation is answered, home's
 * tiles show its tip; a tap opens the invitation (SchemaMigration 18), whose "count me in" opts in
 * ([WellbeingProgram]) and "no thanks" opts out. Once opted in, a due check-in (the secret command
 * "wellbeing", WellbeingLambda 19) asks the phone satisfaction question (SchemaMigration 19): the
 * answer is stored (Survey table; a question without a reference of its own, as this one, under
 * the check-in's day, so each check-in keeps its answer) and the check-in is done.
 */
class WellbeingSurveys(private val activity: HomeActivity, private val preferences: SharedPreferences) {
    private val store = GlobalContext.get().get<WellbeingStore>(WellbeingStore::class)

    init {
        if (!preferences.contains(KEY_OPTED_IN)) {
            val tiles = activity.requireViewById<LinearLayout>(R.id.home_tiles)
            val card = TextView(activity)
            card.id = R.id.wellbeing_survey_tip
            card.text = activity.getText(R.string.wi_survey_onboarding_tip_message)
            card.setOnClickListener {
                val invitation = HelpDialogSection(activity)
                SchemaMigration(18).invoke(invitation)
                HelpSheets.show(activity, invitation) { result ->
                    preferences.edit().putBoolean(KEY_OPTED_IN, result == 0).apply()
                    tiles.removeView(card)
                }
            }
            tiles.addView(card)
        }
        activity.lifecycleScope.launch {
            store.state.flow.collect { if (it.checkInDue) checkIn() }
        }
    }

    private suspend fun checkIn() {
        val question = SchemaMigration(19).invoke(activity) as SurveyQuestion
        val response = UsageBreakerSurvey.ask(activity, question)?.response
        if (response != null) {
            val repository = SurveyRepository(GlobalContext.get().get<Database>(Database::class))
            withContext(Dispatchers.IO) { repository.submit(SurveyAnswer(question.type, question.reference ?: java.time.LocalDate.now().toString(), response)) }
        }
        store.state.update(true, WellbeingUpdate(3) { it.copy(checkInDue = false) })
    }

    companion object {
        const val KEY_OPTED_IN = "dralalio.launcher.key.WELLBEING_OPTED_IN"
    }
}
