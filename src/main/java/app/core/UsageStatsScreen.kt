package app.core

import android.app.usage.UsageStatsManager
import android.content.pm.PackageManager
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import dralalio.launcher.settings.SettingsActivity
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * The usage-stats page of the settings: the yearly page ([UsageEstimatesLoader]) read from the
 * system's usage events (the screen-on time through [UsageEventsReader], each app's foreground
 * time), its rows shown in order: the year's phone use, each app's use (most used first) and the
 * notice on which part of it is estimated.
 */
class UsageStatsScreen(prefsContext: PrefsContext) :
    ScreenBase(prefsContext, "screen_usage_stats", "pref_screen_usage_stats") {

    /** The page belongs to no screen group, so no screen open or close is logged for it. */
    override fun getCategory(): FeatureCategory? = null

    override fun createView(activity: SettingsActivity, request: ShowScreenRequest): ScreenViewHolder {
        val list = LinearLayout(activity)
        list.orientation = LinearLayout.VERTICAL
        val view = ScrollView(activity)
        view.addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        activity.showContent(view)
        val usageStats = activity.getSystemService(UsageStatsManager::class.java)!!
        val koin = GlobalContext.get()
        val events = UsageEventsReader(usageStats, koin.get(PermissionChecker::class), ProfileHost(activity))
        val page = UsageEstimatesLoader(StatsHost(activity, AppConfig(0)), SummaryRepository(activity), UsageSourceImpl(events))
        page.initialize()
        activity.lifecycleScope.launch {
            val content = page.load() as PageContent
            for (item in content.items) {
                list.addView(rowOf(activity, item))
            }
        }
        return ScreenViewHolder(view, null, null)
    }

    /** The view of one row of the page. */
    private fun rowOf(activity: SettingsActivity, item: Any): View {
        val padding = (16 * activity.resources.displayMetrics.density).toInt()
        val text = TextView(activity)
        text.setPadding(padding, padding / 2, padding, padding / 2)
        when (item) {
            is YearUsageItem -> {
                text.text = item.title + "\n" + duration(item.totalMs)
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            }
            is UsageEntryItem -> text.text = "${labelOf(activity, item.entry.packageName)}\n${duration(item.entry.totalMs)}"
            is ViewItem -> when (val content = item.content) {
                is TextBlock -> {
                    text.text = content.text
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, content.textSizeSp.toFloat())
                }
                is Spacer -> text.height = (content.heightDp * activity.resources.displayMetrics.density).toInt()
            }
        }
        return text
    }

    /** The app's name, or its package when it is not installed. */
    private fun labelOf(activity: SettingsActivity, packageName: String): CharSequence = try {
        val pm = activity.packageManager
        pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0))
    } catch (e: PackageManager.NameNotFoundException) {
        packageName
    }

    /** A span of time as hours, minutes and seconds. */
    private fun duration(ms: Long): String = DateUtils.formatElapsedTime(ms / 1000)
}
