package app.core;

/**
 * Companion of {@link PersonMonogram} ({@code PersonMonogram.Companion}).
 */
public final class PersonMonogramCompanion {
}
