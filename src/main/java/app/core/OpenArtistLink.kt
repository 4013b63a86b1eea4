package app.core

import android.view.View
import dralalio.launcher.themes.ArtistInformation
import kotlin.coroutines.Continuation

/** The "see more" button of the artist credits: opens the artist's page. */
class OpenArtistLink(val artist: ArtistInformation, val completion: Continuation<*>?, val kind: Int) : ButtonClickListener {
    override fun invoke(dialog: Any?, view: Any?, continuation: Any?): Any? {
        val url = artist.url
        if (url != null) {
            ConsentSource.openUrl((view as View).context, url)
        }
        return Unit
    }
}
