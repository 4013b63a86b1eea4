package app.core

import java.lang.reflect.Method

/** The hidden android.os.SystemProperties class and its getBoolean method, once looked up. */
object SystemPropertiesCache {
    @JvmField
    var propertiesClass: Class<*>? = null

    @JvmField
    var getBooleanMethod: Method? = null
}
