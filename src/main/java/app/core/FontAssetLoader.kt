package app.core

import android.content.Context
import android.graphics.Typeface
import com.airbnb.lottie.LottieComposition
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Loads the typefaces of a Lottie composition's fonts (lottie-compose's loadFontsFromAssets):
 * each family is read from the assets folder [fontAssetsFolder] as family + [fontFileExtension]
 * (".ttf" when none is given) and given the font's style (bold, italic). A font that can't be read
 * keeps no typeface.
 */
class FontAssetLoader(
    private val composition: LottieComposition,
    private val context: Context,
    private val fontAssetsFolder: String?,
    private val fontFileExtension: String?,
    completion: Continuation<*>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val folder = fontAssetsFolder ?: return
        for (font in composition.fonts.values) {
            val path = folder + font.family + (fontFileExtension ?: ".ttf")
            val typeface = try {
                Typeface.createFromAsset(context.assets, path)
            } catch (e: Exception) {
                continue
            }
            val style = font.style ?: ""
            val italic = style.contains("Italic")
            val bold = style.contains("Bold")
            val styleFlags = when {
                italic && bold -> Typeface.BOLD_ITALIC
                italic -> Typeface.ITALIC
                bold -> Typeface.BOLD
                else -> Typeface.NORMAL
            }
            font.typeface = if (typeface.style == styleFlags) typeface else Typeface.create(typeface, styleFlags)
        }
    }
}
