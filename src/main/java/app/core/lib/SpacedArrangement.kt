package app.core.lib

import app.core.ArrangementLambda

/**
 * How a column or row spreads its children along its main axis: [space] dp between each two,
 * the group placed by [alignment] (Compose's Arrangement.spacedBy).
 */
data class SpacedArrangement(val space: Float, val alignment: ArrangementLambda)
