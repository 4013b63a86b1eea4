package app.core

import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Shader
import androidx.core.content.res.ColorStateListInflaterCompat
import androidx.core.content.res.ComplexColorCompat
import org.xmlpull.v1.XmlPullParser

/**
 * A colour attribute of a drawable as read from XML (AndroidX core's ComplexColorCompat): a
 * gradient ([shader]), a colour state list ([colorStateList]) or a plain [color].
 */
class ResolvedColor(
    @JvmField val shader: Shader?,
    @JvmField val colorStateList: ColorStateList?,
    @JvmField val color: Int
) {
    val isGradient: Boolean get() = shader != null

    val isStateful: Boolean get() = shader == null && colorStateList != null && colorStateList.isStateful

    companion object {
        /** Reads the colour resource [id]: a selector gives a colour state list, a gradient a shader. */
        @JvmStatic
        fun inflate(resources: Resources, id: Int, theme: Resources.Theme?): ResolvedColor {
            val parser = resources.getXml(id)
            try {
                var type = parser.next()
                while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                    type = parser.next()
                }
                if (type == XmlPullParser.START_TAG && parser.name == "selector") {
                    val list = ColorStateListInflaterCompat.createFromXml(resources, parser, theme)
                    return ResolvedColor(null, list, list.defaultColor)
                }
            } finally {
                parser.close()
            }
            val complex = ComplexColorCompat.inflate(resources, id, theme)
            return ResolvedColor(complex?.shader, null, complex?.color ?: 0)
        }
    }
}
