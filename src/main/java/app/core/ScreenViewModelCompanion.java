package app.core;

/**
 * Companion of {@link ScreenViewModel} ({@code ScreenViewModel.Companion}).
 */
public final class ScreenViewModelCompanion {
}
