package app.core;

/** ValueExplainerFragment's companion (Kotlin companion object: no members are used). */
public final class ValueExplainerFragmentCompanion {
}
