package app.core

/** The launcher's analytics events; the event helpers are called on its companion. */
class AnalyticsEvent {
    companion object
}

/** The launcher's colour palette repository, under the name the debug commands use. */
typealias ColorPaletteRepository = dralalio.launcher.theming.color_palette.ColorPaletteRepository
