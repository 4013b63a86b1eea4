/*
 * Runs WallpaperFileSaver inside runBlocking by calling invoke with the coroutine scope and a null
 * continuation, and treats its return value as a Result. This is done once with a writable path
 * and once with a path whose parent folder does not exist. TemporaryFolder gives each test a fresh
 * root folder and deletes it afterwards.
 */
package app.core

import android.graphics.Bitmap
import android.graphics.Color
import dralalio.launcher.theming.wallpaper.WallpaperException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** WallpaperFileSaver writes a user wallpaper as PNG, and turns I/O failures into a failed Result. */
@RunWith(RobolectricTestRunner::class)
class WallpaperFileSaverTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * A 4 by 4 solid red bitmap is enough to produce a small, non-empty PNG.
     */
    private fun bitmap(): Bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun savesTheBitmapAsAFile() {
        val file = File(folder.root, "user_wallpaper.png")
        val result = runBlocking { WallpaperFileSaver(bitmap(), file, null).invoke(this, null) }
        assertNull((result as Result<*>).exceptionOrNull())
        // A non-zero length shows that bytes were written.
        assertTrue(file.length() > 0)
    }

    @Test
    fun aFileThatCannotBeCreatedGivesUserWallpaperCreationFailed() {
        // missing_dir is never created, so the file cannot be opened for writing.
        val file = File(folder.root, "missing_dir/user_wallpaper.png")
        val result = runBlocking { WallpaperFileSaver(bitmap(), file, null).invoke(this, null) } as Result<*>
        assertTrue(result.exceptionOrNull() is WallpaperException.FileError.UserWallpaperCreationFailed)
        assertFalse(file.exists())
    }
}
