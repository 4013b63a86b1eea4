package app.core

/** Something that carries the dependencies of a background job (see [AppDependencies]). */
interface DependencyHolder {
    val dependencies: Any?
}
