package app.core

/** The launcher's main log, as the app list's updates write to it. */
object LoggerHolder {
    @JvmField
    val logger = MessageLogger("Launcher")
}

/** A launcher log under a tag that also takes a plain message by name ([log] with `msg`). */
class MessageLogger(tag: String) : Logger(tag) {
    fun log(msg: String) {
        debug(msg)
    }
}
