package app.core

/** What a usage query counts; [DEFAULT] counts the time apps' activities are in the foreground. */
enum class UsageQueryMode {
    DEFAULT,
}
