package app.core

import android.os.Process
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutListControllerTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Showing a shortcut that is pinned to the app list asks to refresh the list; once the user
     * agrees, the pinned entry leaves the list and the shown item is returned.
     */
    @Test
    fun showingAPinnedShortcutAsksToRefreshTheAppList() = runBlocking {
        val scope = ValueSourceImpl()
        val appList = AppListRepository(context)
        val controller = ShortcutListController(context, scope, ShortcutRepository(context), appList,
            FeedRepository(), DefaultLauncherChecker(context), ErrorReporter())
        val item = ShortcutItem("com.example.mail", Process.myUserHandle(), "compose", "Compose", 0, ShortcutState.ENABLED)
        appList.feed.add(item)

        val shown = async(start = CoroutineStart.UNDISPATCHED) { controller.updateShownInAppList(item, true) }
        val entry = scope.currentEntry()
        val request = entry.content.invoke(null) as ShortcutAction
        assertTrue(request is ShortcutAction.Refresh)
        assertEquals(item, request.shortcut)
        entry.update(0, DialogResult.POSITIVE)

        val result = shown.await()!!
        assertTrue(result.isShownInAppList)
        assertTrue(appList.feed.isEmpty())
    }
}
