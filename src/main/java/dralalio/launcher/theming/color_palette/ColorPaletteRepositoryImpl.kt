package dralalio.launcher.theming.color_palette

/** The launcher's colour palette repository ([ColorPaletteRepository]). */
typealias ColorPaletteRepositoryImpl = ColorPaletteRepository
