package app.core

import android.os.Bundle

/**
 * The log of sheet events: code 5 an action, 6 a row checked, 7 a row unchecked, 8 a row clicked,
 * with the sheet (id and name), what was acted on and a value (a position).
 */
object EventLog {
    @JvmStatic
    fun log(code: Int, id: Int, name: String, action: String, value: String?) {
        val parameters = Bundle()
        parameters.putInt("code", code)
        parameters.putInt("sheet_id", id)
        parameters.putString("sheet", name)
        parameters.putString("action", action)
        if (value != null) parameters.putString("value", value)
        Analytics.logEvent(parameters, "sheet_event")
    }

    /**
     * Logs sheet event [code] of [sheet] (id [id]) on [action] (none when null); the receiver and
     * the defaults mask are those of the Kotlin extension this form stands for.
     */
    @JvmStatic
    fun log(log: EventLog, code: Int, sheet: String, id: Int, action: String?, defaults: Int) {
        log(code, id, sheet, action ?: "", null)
    }
}
