/*
 * Defines the settings entry for themes, reported under the THEMES category. buildScreen creates a
 * collapsed sub-screen under the given parent, with a title, a summary and an icon. It then fills
 * the sub-screen with five clickable entries: create theme, edit current theme, user themes,
 * predefined themes and community themes. Each entry gets its own title, summary, icon and click
 * handler. The finished screen is added to the parent and also returned.
 */
package app.core;

import dralalio.launcher.R;
import dralalio.launcher.settings.SettingsActivity;

public final class ThemesPreference extends ScreenBase {
   public final FeatureCategory category;
   public final ThemeRepository themeRepository;
   public final ThemeStore themeStore;

   public ThemesPreference(PrefsContext context, ThemeRepository themeRepository, ThemeStore themeStore) {
      super(context, "screen_themes", "pref_screen_themes");
      this.themeRepository = themeRepository;
      this.themeStore = themeStore;
      this.category = FeatureCategory.THEMES;
   }

   @Override
   public FeatureCategory getCategory() {
      return this.category;
   }

   @Override
   public PreferenceScreen buildScreen(SettingsActivity activity, PrefScreenBuilder parent) {
      PrefScreenBuilder builder = new PrefScreenBuilder(parent, this.key);
      builder.titleRes = R.string.pref_themes;
      builder.summaryRes = R.string.pref_category_look_summary_v2;
      builder.iconRes = R.drawable.ic_ip_act_wide_brush;
      // The sub-screen starts collapsed.
      builder.expanded = false;
      ClickablePref createTheme = new ClickablePref("create_theme");
      createTheme.titleRes = R.string.pref_create_theme_title;
      createTheme.summaryRes = R.string.pref_create_theme_summary;
      createTheme.iconRes = R.drawable.ic_ip_act_plus_circle;
      createTheme.onClick = new TileConfig(19);
      // Each addAndCreate call takes the fully configured previous entry and returns a new entry
      // for the next key. Entry order therefore follows the order of these calls.
      ClickablePref editCurrentTheme = PrefBuilders.addAndCreate(builder, createTheme, "edit_current_theme");
      editCurrentTheme.titleRes = R.string.pref_edit_current_theme_title;
      editCurrentTheme.summaryRes = R.string.pref_edit_current_theme_summary;
      editCurrentTheme.iconRes = R.drawable.ic_ip_act_edit;
      // This handler captures the activity, while the user-themes and community-themes handlers
      // capture this screen object.
      editCurrentTheme.onClick = new MultiTypeDispatcher(4, activity);
      ClickablePref userThemes = PrefBuilders.addAndCreate(builder, editCurrentTheme, "user_themes");
      userThemes.titleRes = R.string.pref_user_themes_title;
      userThemes.summaryRes = R.string.pref_user_themes_summary;
      userThemes.iconRes = R.drawable.ic_ip_act_folder;
      userThemes.onClick = new TypedHolder(3, this);
      ClickablePref predefinedThemes = PrefBuilders.addAndCreate(builder, userThemes, "predefined_themes");
      predefinedThemes.titleRes = R.string.pref_predefined_themes_title;
      predefinedThemes.summaryRes = R.string.pref_predefined_themes_summary;
      predefinedThemes.iconRes = R.drawable.ic_ip_act_brush;
      predefinedThemes.onClick = new IntKey(19);
      ClickablePref communityThemes = PrefBuilders.addAndCreate(builder, predefinedThemes, "community_themes");
      communityThemes.titleRes = R.string.pref_community_themes_title;
      communityThemes.summaryRes = R.string.pref_community_themes_summary;
      communityThemes.iconRes = R.drawable.ic_ip_act_heart;
      communityThemes.onClick = new ScreenActionDispatcher(4, this);
      // The last entry is never passed to addAndCreate, so it is added here directly. Without this
      // line the community themes entry would be missing from the screen.
      builder.add(communityThemes);
      PreferenceScreen screen = builder.build();
      // The screen is attached to the parent only after every entry has been added.
      parent.add(screen);
      return screen;
   }
}
