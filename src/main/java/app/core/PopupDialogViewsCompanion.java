package app.core;

/**
 * Companion of {@link PopupDialogViews} (its statics live on the class itself).
 */
public final class PopupDialogViewsCompanion {
}
