/*
 * Reads the current icon pack, size percentage and shape into an IconApplyParams in prepare, and
 * writes such a snapshot back in applyIcon. Each call casts the constructor dependencies to
 * concrete manager types.
 */
package app.core

class IconShapeApplier(val iconPack: IconPackLoader, val iconSize: PersistenceStore, val shapeState: IconLoader) : IconApplicable {
    override suspend fun prepare(): IconApplyParams {
        val pack = LoadGateway.load(LoadOptions.DEFAULT, IconLoadRequest(iconPack as IconPackManager, null, 16)) as IconPack
        val percentage = (iconSize as IconSizeManager).getIconSizePercentage()
        val shape = (shapeState as ShapeStateHolder).shape.value as IconShape
        return IconApplyParams(pack, percentage, shape)
    }

    override suspend fun applyIcon(params: IconApplyParams) {
        // A failed pack load is only logged, and the size and shape are still applied.
        if (!(iconPack as IconPackManager).loadIconPack(params.pack)) {
            ShortcutLogHolder.logger.log("Could not apply icon pack :(")
        }
        ShortcutLogHolder.logger.log(HashCombiner.appendText(params.percentage, "Applying icon size percentage: "))
        (iconSize as IconSizeManager).iconSizeSetting = params.percentage.coerceIn(70, 150)
        ShortcutLogHolder.logger.log("Applying icon shape: " + params.shape)
        (shapeState as ShapeStateHolder).shapeIdSetting = params.shape.id
    }
}
