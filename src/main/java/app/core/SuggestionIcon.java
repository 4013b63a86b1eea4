package app.core;

/** The icon of Sesame suggestion shortcuts; {@link SuggestionIconCompanion#create} makes it. */
public final class SuggestionIcon {
    public static final SuggestionIconCompanion Companion = new SuggestionIconCompanion();

    private SuggestionIcon() {
    }
}
