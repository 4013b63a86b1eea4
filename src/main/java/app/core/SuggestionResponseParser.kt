package app.core

import android.content.Context
import android.util.Xml
import org.xmlpull.v1.XmlPullParser
import java.io.StringReader

/**
 * Reads web suggestions from a reply in Google's suggestion XML:
 * `<toplevel><CompleteSuggestion><suggestion data="..."/></CompleteSuggestion>...</toplevel>`.
 */
class SuggestionResponseParser(private val context: Context) {
    fun parse(xml: String): List<Suggestion> {
        val parser = Xml.newPullParser()
        parser.setInput(StringReader(xml))
        val suggestions = ArrayList<Suggestion>()
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.eventType == XmlPullParser.START_TAG && parser.name == "suggestion") {
                val data = parser.getAttributeValue(null, "data")
                if (!data.isNullOrBlank() && suggestions.none { it.text == data }) {
                    suggestions.add(Suggestion(data))
                }
            }
        }
        return suggestions
    }
}
