package app.core

/** The icon shape setting as the icon look's appliers reach it: the [IconShapeRepository]. */
typealias ShapeStateHolder = IconShapeRepository
