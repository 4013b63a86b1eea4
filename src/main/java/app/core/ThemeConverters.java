/*
 * Holds two static converters for the theme repository. One normalizes any exception into a
 * ThemeRepositoryException. The other flattens a FontFileRequest and its current ThemeState into a
 * ThemeRecord of strings, ints and nullable values. Sealed choices such as scope, weight and
 * source become nullable numbers or fixed string tags, and any value outside the known cases ends
 * in ExhaustiveGuard.unreachable with a null result.
 */
package app.core;

import android.database.sqlite.SQLiteException;

import dralalio.launcher.theming.theming_ng.ThemeRepositoryException;
import dralalio.launcher.theming.theming_ng.FontConfig;
import dralalio.launcher.theming.theming_ng.ThemeSource;
import dralalio.launcher.theming.theming_ng.ThemeState;
import dralalio.launcher.theming.theming_ng.UserSource;

import kotlinx.serialization.KSerializer;

public abstract class ThemeConverters {
  /**
   * Repository exceptions pass through unchanged, SQLiteException is wrapped as DatabaseError, and
   * anything else is wrapped as Unknown with the original kept.
   */
  public static final ThemeRepositoryException toThemeRepositoryException(Exception e) {
    
    if (e instanceof ThemeRepositoryException) {
      return (ThemeRepositoryException)e;
    } else if (e instanceof SQLiteException) {
      return new ThemeRepositoryException.DatabaseError((SQLiteException)e);
    } else {
      return new ThemeRepositoryException.Unknown(null, e);
    }
  }
  
  public static final ThemeRecord toThemeModel(FontFileRequest themed) {
    MigrationSource migrationSource = MigrationSource.MIGRATION;
    WallpaperChangeSource wallpaperChangeSource = WallpaperChangeSource.WALLPAPER_CHANGE;
    ThemeSource source = themed.source;
    String id = themed.fontId;
    // The state is read once from the consent holder's current value, so the record is a snapshot
    // taken at call time.
    ThemeState state = (ThemeState)themed.consent.state.getValue();
    String name = state.displayName;
    FontConfig config = state.config;
    IconPackSettings iconPack = state.fontFile;
    String iconPackName = iconPack.iconPack.name();
    IconPack pack = iconPack.iconPack;
    String androidThemeName;
    AndroidIconPack androidPack;
    // Only an AndroidIconPack has a package name. Every other pack type leaves androidThemeName
    // null.
    if (pack instanceof AndroidIconPack) {
      androidPack = (AndroidIconPack)pack;
    } else {
      androidPack = null;
    }

    if (androidPack != null) {
      androidThemeName = androidPack.packageName;
    } else {
      androidThemeName = null;
    }

    int iconPackResId = iconPack.resId;
    int nominalSize = iconPack.metrics.size;
    // The family key is the family name joined by CollectionUtils.join and prefixed with "fnt_".
    String familyKey = "fnt_" + CollectionUtils.join(config.family.name(), "_", null, null, null, 62);
    boolean variable = config.variable;
    ThemeScope scope = state.scope;
    Integer scopeValue;
    // NONE maps to null, LOCAL to 0 and GLOBAL to 1.
    if (ObjectsUtil.areEqual(scope, ScopeNone.NONE)) {
      scopeValue = null;
    } else if (ObjectsUtil.areEqual(scope, ScopeLocal.LOCAL)) {
      scopeValue = 0;
    } else {
      if (!ObjectsUtil.areEqual(scope, ScopeGlobal.GLOBAL)) {
        ExhaustiveGuard.unreachable();
        return null;
      }

      scopeValue = 1;
    }

    FontWeight weight = state.weight;
    Integer weightValue = null;
    NumericFontWeight numeric;
    // Only a NumericFontWeight yields a stored weight value. Any other weight kind leaves
    // weightValue null.
    if (weight instanceof NumericFontWeight) {
      numeric = (NumericFontWeight)weight;
    } else {
      numeric = null;
    }

    if (numeric != null) {
      weightValue = numeric.value;
    }

    String localeTag = state.localeInfo.tag;
    float scale = state.scale;
    long createdAt = themed.timestamp;
    UserSource userSource = UserSource.USER;
    String sourceName;
    // The same source is classified twice: first for its fixed name tag, then for its key. The two
    // chains must stay in the same order and cover the same cases.
    if (ObjectsUtil.areEqual(source, userSource)) {
      sourceName = "user";
    } else if (ObjectsUtil.areEqual(source, wallpaperChangeSource)) {
      sourceName = "wallpaper_change";
    } else if (ObjectsUtil.areEqual(source, migrationSource)) {
      sourceName = "migration";
    } else if (source instanceof PredefinedSource) {
      sourceName = "predefined";
    } else {
      if (!(source instanceof ImportedSource)) {
        ExhaustiveGuard.unreachable();
        return null;
      }

      sourceName = "imported";
    }

    // only predefined and imported themes carry a source key
    String sourceKey;
    if (ObjectsUtil.areEqual(source, userSource)) {
      sourceKey = null;
    } else if (ObjectsUtil.areEqual(source, wallpaperChangeSource)) {
      sourceKey = null;
    } else if (ObjectsUtil.areEqual(source, migrationSource)) {
      sourceKey = null;
    } else if (source instanceof PredefinedSource) {
      sourceKey = ((PredefinedSource)source).key;
    } else {
      if (!(source instanceof ImportedSource)) {
        ExhaustiveGuard.unreachable();
        return null;
      }

      // An imported source stores its key and data together as one JSON string, encoded with the
      // payload's generated serializer.
      AppJson json = AppJson.DEFAULT;
      ImportedSource wrapper = (ImportedSource)source;
      ImportedSourcePayload payload = new ImportedSourcePayload(wrapper.key, wrapper.data);
      sourceKey = json.encode((KSerializer)ImportedSourcePayload.Companion.serializer(), payload);
    }

    // Arguments are positional and must match the order of ThemeRecord's constructor parameters.
    return new ThemeRecord(
      id,
      name,
      iconPackName,
      androidThemeName,
      iconPackResId,
      nominalSize,
      familyKey,
      variable,
      scopeValue,
      weightValue,
      localeTag,
      scale,
      createdAt,
      sourceName,
      sourceKey
    );
  }
}
