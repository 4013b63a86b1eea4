package app.core;

/**
 * Holds the consent update mode (AnalyticsConsentManager reads it). When remote config changes it
 * (RouterCallbacks 24), every recipe of the application's registry is moved to TERMS_MIGRATION.
 */
public final class UpdateModeRepository {
    /** The mode used until remote config gives a valid one. */
    public static final UpdateMode DEFAULT_UPDATE_MODE = UpdateMode.V1;

    public final RecipeRegistry recipeRegistry;
    public volatile UpdateMode updateMode = DEFAULT_UPDATE_MODE;

    public UpdateModeRepository(RecipeRegistry recipeRegistry) {
        this.recipeRegistry = recipeRegistry;
    }
}
