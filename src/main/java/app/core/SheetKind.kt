package app.core

/** The kinds of the launcher's sheets, with the id their events are logged under. */
enum class SheetKind(val id: Int) {
    EDIT_FEED(1),
}
