package app.core

import android.content.Context
import dralalio.launcher.text.FontSettings
import dralalio.launcher.text.RemoteFont
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FontSettingsControllerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val prefs = context.getSharedPreferences("fonts-test", Context.MODE_PRIVATE)

    /** Choosing a font stores it; reading the choice back gives the same font, hybrid on by default. */
    @Test
    fun chosenFontIsReadBack() = runBlocking {
        val controller = FontSettingsController(FontSettings(prefs), AppScope())

        controller.applyFontSelection(FontConfig(FallbackFontRequest, useHybrid = false)).getOrThrow()
        val josefin = controller.loadFontSelection().getOrThrow()
        assertSame(FallbackFontRequest, josefin.request)
        assertTrue(josefin.useHybrid)

        controller.applyFontSelection(FontConfig(RemoteFontRequest(RemoteFont("lexend", 9)), true)).getOrThrow()
        val remote = controller.loadFontSelection().getOrThrow().request as RemoteFontRequest
        assertEquals(RemoteFont("lexend", 9), remote.font)
    }

    /** The Pro font (Josefin Sans) resolves to the bundled typeface, font type 3. */
    @Test
    fun bundledFontResolves() = runBlocking {
        val loader = FontLoader(AppScope(), context, ContextKey(), AppScope(), PurchaseHostImpl())
        val bundled = loader.resolveFont(FallbackFontRequest).getOrThrow() as BundledFont
        assertEquals(3, bundled.fontType)
        // The fonts directory is created on demand under filesDir.
        val dir = FontDirectoryManager(context).fontsDirectory
        assertTrue(dir.isDirectory)
    }
}
