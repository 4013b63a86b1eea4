/*
 * Holds numbered callbacks behind the single Action entry point: the step fixed at construction
 * decides, inside invoke, what the one argument is cast to and what is done with it. Steps 0–2 and
 * 4–11 run schema changes against a SqliteDatabase. Steps 12–14, 18, 20–24 and 27 fill in a
 * DialogBuilder or HelpDialogSection, and the remaining steps map one value to another. Migration
 * 8 builds new SchemaMigration(3) itself and uses it to render one SQL CASE branch per
 * notification category, so that step must keep returning a String. Several migrations read tables
 * or columns that earlier migrations create, such as the Notification table from migration 1,
 * which migration 8 rebuilds.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.pm.ShortcutInfo;
import android.database.SQLException;
import android.text.SpannableStringBuilder;

import dralalio.launcher.R;
import dralalio.launcher.notification.NotificationCategory;
import dralalio.launcher.usage.survey.SurveyQuestionType;
import dralalio.launcher.usage.survey.SurveyResponseType;

import java.util.TimeZone;
import java.util.function.Consumer;

/**
 * Callback selected by {@link #step}: database migrations, dialog setup and small value mappings.
 */
public final class SchemaMigration implements Action {

  /**
   * Adds the Notification and Activity tables and extends the Shortcut, Oc and Feed tables; each
   * statement runs in order on the same connection.
   */
  private static void migration1(SqliteDatabase database) {
    // One notification row per key and post time, so the same key posted at two different times is
    // kept as two rows.
    database.execute("""
        CREATE TABLE IF NOT EXISTS Notification (
            'key' TEXT NOT NULL,
            'package' TEXT NOT NULL,
            'user' INTEGER NOT NULL,
            'post_time' INTEGER NOT NULL,
            'reference_time' INTEGER NOT NULL,
            'removed_time' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'channel_id' TEXT,
            'parent_channel_id' TEXT,
            'channel_name' TEXT,
            'importance' INTEGER NOT NULL,
            'sentiment' INTEGER,
            'removed_reason' INTEGER NOT NULL,
            'category' TEXT,
            'shortcut_id' TEXT,
            'flags' INTEGER NOT NULL,
            PRIMARY KEY ('key', 'post_time')
        )
        """);
    // Rows that have bit 2 set also gain bit 512, and other bits are left alone; flags 2 becomes
    // 514, while flags 4 is not touched.
    database.execute("""
        UPDATE Shortcut SET flags = flags | 512 WHERE  flags & 2
        """);
    database.execute("""
        ALTER TABLE Shortcut ADD COLUMN icon_not_badged BLOB
        """);
    // Existing Oc rows get the device's current UTC offset in milliseconds as their default,
    // computed once when the migration runs; in a zone two hours ahead of UTC the default is
    // 7200000.
    database.execute("""
        ALTER TABLE Oc ADD COLUMN time_zone_offset INTEGER NOT NULL DEFAULT %s
        """.formatted(TimeZone.getDefault().getOffset(System.currentTimeMillis())));
    database.execute("""
        ALTER TABLE Oc ADD COLUMN duration INTEGER NOT NULL DEFAULT 0
        """);
    // The primary key is start time plus type, so two activities of different types may begin at
    // the same instant.
    database.execute("""
        CREATE TABLE IF NOT EXISTS Activity (
            'type' INTEGER NOT NULL,
            'start_time' INTEGER NOT NULL,
            'duration' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
             PRIMARY KEY ('start_time', 'type')
        )
        """);
    database.execute("""
        ALTER TABLE Feed ADD COLUMN flags INTEGER NOT NULL DEFAULT 0
        """);
  }

  /**
   * Removes only the Feed rows with type 0 and id 9 whose item_type is not 0; a row with item_type
   * 0 under that type and id stays.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration2 = database ->
      database.execute("""
          DELETE FROM Feed WHERE type = 0 AND id = 9 AND item_type != 0
          """);

  /**
   * Clears all Oc flags, adds an upload timestamp to Feed and creates the Survey table.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration3 = database -> {
    database.execute("""
        UPDATE Oc SET flags = 0
        """);
    database.execute("""
        ALTER TABLE Feed ADD COLUMN upload_timestamp INTEGER NOT NULL DEFAULT 0
        """);
    // The key on question type and reference allows one stored answer per question, so a second
    // insert for the same pair conflicts.
    database.execute("""
        CREATE TABLE IF NOT EXISTS Survey (
            'question_type' INTEGER NOT NULL,
            'question_reference' TEXT NOT NULL,
            'answer' INTEGER NOT NULL,
            'timestamp' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
             PRIMARY KEY ('question_type', 'question_reference')
        )
    """);
  };

  /**
   * Renders one WHEN branch for the CASE expression in migration 8; a category whose string form
   * is abc and whose int is 3 yields WHEN 'abc' THEN 3.
   */
  private static String caseCategoryMigration(NotificationCategory category) {
    return """
        WHEN '%s' THEN %s""".formatted(category.getAsString(), category.getAsInt());
  }

  /**
   * Rebuilds CustomIcon with a new layout, links App and Shortcut rows to it through
   * custom_icon_id, then clears flag bit 64 on both tables.
   */
  private static final Consumer<SqliteDatabase> migration4 = database -> {
    // The reference declares that deleting a CustomIcon row sets the App column back to NULL
    // instead of removing the App row.
    database.execute("""
        ALTER TABLE App ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL
        """);
    database.execute("""
        ALTER TABLE Shortcut ADD COLUMN custom_icon_id INTEGER DEFAULT NULL REFERENCES CustomIcon(id) ON DELETE SET NULL
        """);
    database.execute("""
        CREATE TABLE IF NOT EXISTS SimilarApp (
            'timestamp' INTEGER NOT NULL,
            'original_app_package_name' TEXT NOT NULL,
            'similar_app_package_name' TEXT NOT NULL,
            'similar_app_index' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
             PRIMARY KEY ('original_app_package_name', 'similar_app_package_name', 'similar_app_index')
        )
    """);
    // The '~none~' marker is turned into an empty string here, before the copy below, so that the
    // copied launcher_ippn and source_ippn values already carry the empty form.
    database.execute("""
        UPDATE CustomIcon SET launcher_icon_pack_package_name = '' WHERE launcher_icon_pack_package_name = '~none~'
        """);
    database.execute("""
        UPDATE CustomIcon SET icon_icon_pack_package_name = '' WHERE icon_icon_pack_package_name = '~none~'
        """);
    // The replacement table renames the icon pack columns to source_ippn and launcher_ippn.
    // Because id is a single INTEGER primary key, SQLite assigns it when the insert below leaves
    // it out.
    database.execute("""
        CREATE TABLE IF NOT EXISTS CustomIconTemp (
            'id' INTEGER NOT NULL,
            'item_id' INTEGER NOT NULL,
            'item_type' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
            'source_ippn' TEXT NOT NULL,
            'icon_package_name' TEXT,
            'icon_resource_name' TEXT,
            'launcher_ippn' TEXT NOT NULL,
            'timestamp' INTEGER NOT NULL,
            PRIMARY KEY ('id')
        )
    """);
    // Together with INSERT OR IGNORE below, this unique index keeps the first copied row for each
    // item type, item id and launcher_ippn and skips later duplicates.
    database.execute("""
        CREATE UNIQUE INDEX index_custom_icon_info_id_launcher_ippn ON CustomIconTemp ('item_type', 'item_id', 'launcher_ippn')
        """);
    // Read once, so every copied row carries the same timestamp.
    final long currentTimestamp = System.currentTimeMillis();
    try {
      // Copies only icons still in use: a CustomIcon row is kept when an App (item_type 0) or a
      // Shortcut (item_type 2) with flag bit 64 set has the same id and the same icon value.
      // icon_package_name starts as NULL.
      database.execute("""
          INSERT OR IGNORE INTO CustomIconTemp (item_id, item_type, flags, source_ippn  , icon_package_name, icon_resource_name, launcher_ippn  , timestamp) SELECT item_id, item_type, 0,            icon_icon_pack_package_name, null,                     icon_resource_name, launcher_icon_pack_package_name, %s              FROM CustomIcon WHERE (item_type, item_id, icon) IN (  SELECT 0, id, icon FROM App WHERE flags & 64 != 0  UNION  SELECT 2, id, icon FROM Shortcut WHERE flags & 64 != 0)
          """.formatted(currentTimestamp));
    } catch (SQLException e) {
      // A failed copy is only logged, and the statements below still run.
      ErrorLogger.log(e);
    }
    // DROP TABLE without IF EXISTS needs CustomIcon to exist at this point.
    database.execute("""
        DROP TABLE CustomIcon
        """);
    database.execute("""
        ALTER TABLE CustomIconTemp RENAME TO CustomIcon
        """);
    // Each App row gets the id of its copied icon; when no CustomIcon row matches, the subquery
    // gives NULL.
    database.execute("""
        UPDATE App SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 0 AND CustomIcon.item_id = App.id)
        """);
    database.execute("""
        UPDATE Shortcut SET custom_icon_id = (SELECT CustomIcon.id FROM CustomIcon WHERE CustomIcon.item_type = 2 AND CustomIcon.item_id = Shortcut.id)
        """);
    // Bit 64 is cleared only after the copy and the linking, because the copy above selects on it;
    // clearing it earlier would copy nothing.
    database.execute("""
        UPDATE App SET flags = flags & ~64
        """);
    database.execute("""
        UPDATE Shortcut SET flags = flags & ~64
        """);
  };

  /**
   * Adds a nullable icon_class_name column, so existing CustomIcon rows read NULL.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration5 = database -> database.execute("""
      ALTER TABLE CustomIcon ADD COLUMN icon_class_name TEXT DEFAULT NULL
      """);

  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration6 = database -> {
    // Indexes the custom_icon_id columns added in migration 4, so lookups by icon id on App and
    // Shortcut avoid a full table scan.
    database.execute("""
        CREATE INDEX IF NOT EXISTS app_entity_custom_icon_id_index ON App (custom_icon_id)
        """);
    database.execute("""
        CREATE INDEX IF NOT EXISTS shortcut_entity_custom_icon_id_index ON Shortcut (custom_icon_id)
        """);
    // Deletes every shortcut with flag bit 32 set, whatever its other bits are.
    database.execute("""
        DELETE FROM Shortcut WHERE flags & 32 != 0
        """);

    // Neither drop uses IF EXISTS, so both Post and VoteOption must exist when this migration
    // runs.
    database.execute("""
        DROP TABLE Post
        """);
    database.execute("""
        DROP TABLE VoteOption
        """);
  };

  /**
   * Prunes Survey, Activity and Purchase data, then adds a section_label column to App, Shortcut
   * and Widget.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration7 = database -> {
    database.execute("""
        DELETE FROM Survey WHERE question_type = 0
        """);

    // Removes every activity of the listed types; type 1 rows are kept here and pruned again in
    // migration 8.
    database.execute("""
        DELETE FROM Activity
        WHERE type IN (
            0,
            2,
            3,
            4,
            5,
            6
        )
        """);

    // Keeps only durations from 1 to 86400000 inclusive; a row of 0 or of 86400001 is deleted,
    // while rows of 1 and 86400000 stay.
    database.execute("""
        DELETE FROM Activity WHERE duration < 1 OR duration > 86400000
        """);

    // Clears bits 256 and 32 together and keeps the rest; flags 300 (256 + 32 + 12) becomes 12.
    database.execute("""
        UPDATE Purchase SET flags = flags & ~(256 | 32)
        """);

    // Existing rows take '#' as their section label, which satisfies NOT NULL without a backfill.
    database.execute("""
        ALTER TABLE App ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'
        """);
    database.execute("""
        ALTER TABLE Shortcut ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'
        """);
    database.execute("""
        ALTER TABLE Widget ADD COLUMN section_label TEXT NOT NULL DEFAULT '#'
        """);
  };

  /**
   * Splits notification channel data into its own table, rebuilds Notification to point at
   * channels by internal id with an integer category, and prunes long type 1 activities.
   */
  private static final Consumer<SqliteDatabase> migration8 = database -> {
    database.execute("""
        CREATE TABLE IF NOT EXISTS NotificationChannel (
            'internal_id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            'user' INTEGER NOT NULL,
            'package_name' TEXT NOT NULL,
            'channel_id' TEXT NOT NULL,
            'parent_channel_id' TEXT,
            'channel_name' TEXT
        )""");
    // One channel row per user, package and channel id, so inserting a second row for the same
    // triple fails.
    database.execute("""
        CREATE UNIQUE INDEX IF NOT EXISTS notification_channel_user_package_cid_index ON NotificationChannel ('user', 'package_name', 'channel_id')
        """);
    // The rebuilt table swaps the text key for key_hash and replaces the three channel columns
    // with channel_internal_id; category and user_sentiment become non-null integers.
    database.execute("""
        CREATE TABLE IF NOT EXISTS NotificationTemp(
            'id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,
            'key_hash' INTEGER NOT NULL,
            'channel_internal_id' INTEGER NOT NULL,
            'post_time' INTEGER NOT NULL,
            'reference_time' INTEGER NOT NULL,
            'removed_time' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'importance' INTEGER NOT NULL,
            'user_sentiment' INTEGER NOT NULL,
            'removal_reason' INTEGER NOT NULL,
            'category' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL
        )
        """);

    // The index on post_time is created on the temporary name and stays with the table after the
    // rename below.
    database.execute("""
        CREATE INDEX IF NOT EXISTS notification_post_time_index ON NotificationTemp ('post_time')
        """);

    // One channel per user, package and channel id. Because Max(post_time) is the only aggregate,
    // SQLite takes parent_channel_id and channel_name from the newest notification in each group.
    // A NULL channel id is stored as an empty string so that it satisfies NOT NULL.
    database.execute("""
        INSERT INTO NotificationChannel (
            user, package_name, channel_id, parent_channel_id, channel_name
        )
        SELECT
            user,
            package,
            COALESCE(channel_id, ''),
            parent_channel_id,
            channel_name
        FROM (
            SELECT *, Max(post_time)
            FROM Notification
            GROUP BY user, package, channel_id
        );""");
    // Category text is mapped to its integer value through one CASE branch per known category
    database.execute("""
        INSERT INTO NotificationTemp (
            key_hash,
            channel_internal_id,
            post_time,
            reference_time,
            removed_time,
            time_zone_offset,
            importance,
            user_sentiment,
            removal_reason,
            category,
            flags
        )
        SELECT 0,
        nc.internal_id,
        n.post_time,
        n.reference_time,
        n.removed_time,
        n.time_zone_offset,
        n.importance,
        COALESCE(n.sentiment, -2),
        n.removed_reason,
        CASE n.category
            %s
            ELSE %s
        END,
        n.flags
        FROM Notification n, NotificationChannel nc
        WHERE n.user = nc.user
            AND n.package = nc.package_name
            AND COALESCE(n.channel_id, '') = nc.channel_id;
        """.formatted(CollectionUtils.join(
        NotificationCategory.getEntries(),
        "\n",
        null,
        null,
        new SchemaMigration(3),
        30
    ), NotificationCategory.NONE.getAsInt()));
    // The old table is dropped only after its rows are copied; the join above pairs each
    // notification with the channel row that has the same user, package and coalesced channel id.
    database.execute("""
        DROP TABLE Notification
        """);
    // Renaming keeps the new table under the name the rest of the code queries.
    database.execute("""
        ALTER TABLE NotificationTemp RENAME TO Notification
        """);

    // Applies a tighter bound to type 1 activities only: a duration of 10800001 is removed here,
    // though it passed the 86400000 limit in migration 7.
    database.execute("""
        DELETE FROM Activity
        WHERE type = 1 AND
            (duration < 1 OR duration > 10800000)""");
  };

  /**
   * Creates the app use tables and replaces Survey with SurveyResponse.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration9 = database -> {
    // start_time is the primary key, so two sessions cannot begin at the same instant. The
    // reference to AppUseId is accepted even though that table is created on the next statement,
    // because SQLite checks foreign keys when rows change, not when the table is declared.
    database.execute("""
        CREATE TABLE IF NOT EXISTS AppUseSession (
            'app_id' INTEGER NOT NULL REFERENCES AppUseId(internal_id) ON DELETE CASCADE,
            'start_time' INTEGER PRIMARY KEY NOT NULL,
            'duration' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL
        )""");
    database.execute("""
        CREATE TABLE IF NOT EXISTS AppUseId (
            'internal_id' INTEGER PRIMARY KEY NOT NULL,
            'package_name' TEXT NOT NULL
        )""");
    // Makes package_name unique, so each package maps to exactly one internal id.
    database.execute("""
        CREATE UNIQUE INDEX IF NOT EXISTS app_use_id_package_name_index ON AppUseId ('package_name')
        """);
    // Removes the Survey table created in migration 3 along with its answers.
    database.execute("""
        DROP TABLE IF EXISTS Survey
        """);
    // Responses are keyed by timestamp alone, so two responses saved in the same millisecond
    // conflict.
    database.execute("""
        CREATE TABLE IF NOT EXISTS SurveyResponse (
            'question_type' TEXT NOT NULL,
            'question_text' TEXT NOT NULL,
            'question_reference' TEXT NOT NULL,
            'response_data' TEXT NOT NULL,
            'response_text' TEXT NOT NULL,
            'timestamp' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'upload_timestamp' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
             PRIMARY KEY ('timestamp')
        )
    """);
  };

  /**
   * Drops the three tables migration 9 added and recreates Survey with the same columns and key as
   * migration 3; IF EXISTS and IF NOT EXISTS let each statement run whether or not the table is
   * there.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration10 = database -> {
    database.execute("""
        DROP TABLE IF EXISTS AppUseId
        """);
    database.execute("""
        DROP TABLE IF EXISTS AppUseSession
        """);
    database.execute("""
        DROP TABLE IF EXISTS SurveyResponse
        """);
    database.execute("""
        CREATE TABLE IF NOT EXISTS Survey (
            'question_type' INTEGER NOT NULL,
            'question_reference' TEXT NOT NULL,
            'answer' INTEGER NOT NULL,
            'timestamp' INTEGER NOT NULL,
            'time_zone_offset' INTEGER NOT NULL,
            'flags' INTEGER NOT NULL,
             PRIMARY KEY ('question_type', 'question_reference')
        )
    """);
  };

  /**
   * Stores font scaling values per font id and variant, with one row for each pair.
   */
  @SuppressWarnings("ResultOfMethodCallIgnored")
  private static final Consumer<SqliteDatabase> migration11 = database ->
      database.execute("""
          CREATE TABLE IF NOT EXISTS RemoteFontMetadata (
              'id' TEXT NOT NULL,
              'variant' TEXT NOT NULL,
              'scale' REAL NOT NULL,
              'alphabet_scale' REAL NOT NULL,
              'clock_scale' REAL NOT NULL,
              PRIMARY KEY ('id', 'variant')
          )""");

  /**
   * Fills a dialog with the deep link check title and a fixed message about the Android 12
   * requirement.
   */
  private static final Consumer<DialogBuilder> failedDeepLinksVerifyDialog = host -> {
    host.setTitle(host.context.getText(R.string.deep_links_check_title));
    DialogBuilder.setMessage(host, "Cannot check that on below Android 12", 6);
  };

  /**
   * Same title as the dialog above, with a message reporting a null UserState.
   */
  private static final Consumer<DialogBuilder> nullLinksDialog = host -> {
    host.setTitle(host.context.getText(R.string.deep_links_check_title));
    DialogBuilder.setMessage(host, "UserState is null", 6);
  };

  /**
   * Success dialog that has only an okay button and no message.
   */
  private static final Consumer<DialogBuilder> deepLinksVerifySuccessfulDialog = host -> {
    host.setTitle("Success");
    DialogBuilder.setPositiveButton(host, host.context.getText(R.string.button_okay),
        null, false, false, null, null, 126);
  };

  /**
   * Fixed at construction and never changed, so an instance always performs the same callback.
   */
  public final int step;

  /**
   * No range check: any step outside 0 to 28 falls through to the default branch in invoke.
   */
  public SchemaMigration(int step) {
    this.step = step;
  }

  /**
   * Casts the argument to the type the current step expects, so a mismatched argument throws
   * ClassCastException. Value-mapping steps return their result directly, while the other steps
   * break out and return Unit.INSTANCE.
   */
  @Override
  public Object invoke(Object o) {
    switch (step) {
      case 0:
        migration1((SqliteDatabase) o);
        break;
      case 1:
        migration2.accept((SqliteDatabase) o);
        break;
      case 2:
        migration3.accept((SqliteDatabase) o);
        break;
      case 3:
        // Used by migration 8 through CollectionUtils.join to render the CASE branches.
        return caseCategoryMigration((NotificationCategory) o);
      case 4:
        migration4.accept((SqliteDatabase) o);
        break;
      case 5:
        migration5.accept((SqliteDatabase) o);
        break;
      case 6:
        migration6.accept((SqliteDatabase) o);
        break;
      case 7:
        migration7.accept((SqliteDatabase) o);
        break;
      case 8:
        migration8.accept((SqliteDatabase) o);
        break;
      case 9:
        migration9.accept((SqliteDatabase) o);
        break;
      case 10:
        migration10.accept((SqliteDatabase) o);
        break;
      case 11:
        migration11.accept((SqliteDatabase) o);
        break;
      case 12:
        failedDeepLinksVerifyDialog.accept((DialogBuilder) o);
        break;
      case 13:
        nullLinksDialog.accept((DialogBuilder) o);
        break;
      case 14:
        deepLinksVerifySuccessfulDialog.accept((DialogBuilder) o);
        break;
      case 15:
        // Maps a NamedEntry to its name field.
        return ((NamedEntry) o).name;
      case 16:
        final var shortcut = (ShortcutInfo) o;
        // Formats a shortcut as its id followed by its rank in parentheses; id abc with rank 2
        // gives abc (2).
        return "%s (%s)".formatted(shortcut.getId(), shortcut.getRank());
      case 17:
        final var context = (Context) o;
        // Returns the music category drawable tinted with the theme's onBackgroundColor, resolved
        // from the given context.
        return DrawableTints.tint(context.getDrawable(R.drawable.ic_ip_cat_music),
            CurrentTheme.resolveColor(context, R.attr.onBackgroundColor, null, 6));
      case 18:
        final var dialog = (HelpDialogSection) o;
        // Sets up the survey onboarding help section: a title, an icon, two option rows and two
        // buttons.
        dialog.setTitle(dialog.context.getText(R.string.wi_survey_onboarding_tip_message), null);
        dialog.iconRes = R.drawable.ic_ip_act_sapling;
        dialog.showIcon = true;
        // Each option is given a new Object() as its key, so no two options share a key.
        HelpDialogSection.addOption(dialog, new Object(), dialog.context.getText(
            R.string.wi_survey_onboarding_dialog_opinion_title
        ), dialog.context.getText(R.string.wi_survey_onboarding_dialog_opinion_description),
            dialog.loadIcon(R.drawable.ic_ip_cat_text_messaging), null, false, 880);

        HelpDialogSection.addOption(dialog, new Object(), dialog.context.getText(
            R.string.wi_survey_onboarding_dialog_surveys_title
        ), dialog.context.getText(R.string.wi_survey_onboarding_dialog_surveys_description),
            dialog.loadIcon(R.drawable.ic_ip_act_survey), null, false, 880);
        // The primary button carries the agreeing label and the secondary button the declining
        // one.
        HelpDialogSection.setPrimaryButton(dialog, dialog.context.getText(R.string.button_count_me_in),
            null, null, 14);
        HelpDialogSection.setSecondaryButton(dialog, dialog.context.getText(R.string.button_no_thanks),
            null, 6);

        break;
      case 19:
        final var context2 = (Context) o;
        // Builds the phone satisfaction question with six options ordered from very dissatisfied
        // to very satisfied; only the two outer options get a description string, and the four
        // middle ones use the constructor with a trailing 4 instead.
        return new SurveyQuestion(
            SurveyQuestionType.PHONE_SATISFACTION,
            null,
            context2.getText(R.string.wi_survey_phone_satisfaction_title),
            null,
            null,
            ListUtils.asList(
                new SurveyOption(SurveyResponseType.VERY_DISSATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied),
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_very_dissatisfied_description),
                    R.drawable.ic_ip_act_sentiment_very_dissatisfied),
                new SurveyOption(SurveyResponseType.DISSATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_dissatisfied),
                    R.drawable.ic_ip_act_sentiment_dissatisfied,
                    4
                ),
                new SurveyOption(SurveyResponseType.SLIGHTLY_DISSATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_slightly_dissatisfied),
                    R.drawable.ic_ip_act_sentiment_slightly_dissatisfied,
                    4
                ),
                new SurveyOption(SurveyResponseType.SLIGHTLY_SATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_slightly_satisfied),
                    R.drawable.ic_ip_act_sentiment_slightly_satisfied,
                    4
                ),
                new SurveyOption(SurveyResponseType.SATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_satisfied),
                    R.drawable.ic_ip_act_sentiment_satisfied,
                    4
                ),
                new SurveyOption(SurveyResponseType.VERY_SATISFIED,
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied),
                    context2.getText(R.string.wi_survey_phone_satisfaction_option_very_satisfied_description),
                    R.drawable.ic_ip_act_sentiment_very_satisfied
                )
            ),
            954);
      case 20:
        final var dialog2 = (DialogBuilder) o;
        // The message combines a heading string and a body string through StringUtils.headedText.
        DialogBuilder.setMessage(dialog2, StringUtils.headedText(dialog2.context, R.string.wi_survey_unwanted_overall_app_use_prompt, dialog2, R.string.dialog_weather_location_no_results), 6);
        DialogBuilder.setPositiveButton(dialog2, dialog2.context.getText(R.string.button_okay),
            null, false, false, null, null, 126);
        break;
      case 21:
        final var dialog3 = (DialogBuilder) o;
        DialogBuilder.setMessage(dialog3, StringUtils.headedText(dialog3.context, R.string.wi_survey_stop_receiving_surveys_title, dialog3, R.string.wi_survey_stop_receiving_surveys_message), 6);
        DialogBuilder.setPositiveButton(dialog3, dialog3.context.getText(R.string.button_confirm),
            null, false, false, null, null, 126);
        // Called after the confirm button is set, so the dialog offers the confirm action to stop
        // receiving surveys.
        DialogBuilder.clearCancelButton(dialog3);
        break;
      case 22:
        final var dialog4 = (HelpDialogSection) o;
        final var context4 = dialog4.context;
        // Sets up the "how did you discover" survey: six answers keyed by fixed strings, a decline
        // button and a footer line ending in a heart icon.
        dialog4.setTitle(context4.getText(R.string.dc_survey_how_did_you_discovery_title), null);
        HelpDialogSection.addAnswer(dialog4, "PersonalRecommendation", context4.getText(R.string.dc_survey_how_did_you_discovery_option_personal_recommendation),
            null, null, null, null, false, false, null, null, 1020);
        HelpDialogSection.addAnswer(dialog4, "Advertisement", context4.getText(R.string.dc_survey_how_did_you_discovery_option_advertisement),
            null, null, null, null, false, false, null, null, 1020);
        // The only answer given a description string, which goes with its different trailing
        // argument.
        HelpDialogSection.addAnswer(dialog4, "GooglePlayStore", context4.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store),
            context4.getText(R.string.dc_survey_how_did_you_discovery_option_google_play_store_description),
            null, null, null, false, false, null, null, 1016);
        HelpDialogSection.addAnswer(dialog4, "SocialMedia", context4.getText(R.string.dc_survey_how_did_you_discovery_option_social_media),
            null, null, null, null, false, false, null, null, 1020);
        HelpDialogSection.addAnswer(dialog4, "TechNews", context4.getText(R.string.dc_survey_how_did_you_discovery_option_tech_news),
            null, null, null, null, false, false, null, null, 1020);
        HelpDialogSection.addAnswer(dialog4, "IDoNotRemember", context4.getText(R.string.dc_survey_how_did_you_discovery_option_i_do_not_remember),
            null, null, null, null, false, false, null, null, 1020);
        HelpDialogSection.setSecondaryButton(dialog4, context4.getText(R.string.survey_answer_decline), null, 6);
        // Footer text is assembled as highlighted text, then a separator, then an image span.
        final var content = new SpannableStringBuilder();
        content.append(KeywordFilter.highlight(context4.getText(R.string.survey_participation_improves_niagara_launcher)));
        // U+202F is a narrow no-break space, so the heart icon cannot wrap onto a line apart from
        // the last word.
        content.append('\u202F');
        final var heartIcon = context4.getDrawable(R.drawable.ic_ip_act_heart);
        // Sizes the heart drawable at a factor of 1.8 within the text.
        ObjectsUtil.appendImageSpan(content, new IconSpan(heartIcon, 1.8f, true));
        HelpDialogSection.setTextWithArgs(dialog4, content, true, 12);
        break;
      case 23:
        final var context5 = (DialogBuilder) o;
        // The title joins the usage breaker label and the enabled state label through the
        // concatenation_space format.
        context5.setTitle(DimensionHelper.concat(context5.context, R.string.concatenation_space, R.string.usage_breaker, R.string.state_enabled, null, null, 24));
        DialogBuilder.setIcon(context5, R.drawable.ic_ip_act_timer, 2);
        DialogBuilder.setPositiveButton(context5, context5.context.getText(R.string.button_okay),
            null, false, false, null, null, 126);
        break;
      case 24:
        final var dialog5 = (DialogBuilder) o;
        dialog5.setTitle(dialog5.context.getText(R.string.download_anycon_categories_failed_title));
        // The positive button label is built by StringUtils.labelWithSummary from the failure
        // message and the okay string.
        DialogBuilder.setPositiveButton(dialog5, StringUtils.labelWithSummary(
            dialog5.context,
            R.string.download_anycon_categories_failed_niagara_button_message,
            dialog5,
            6,
            R.string.button_okay), null, false, false, null, null, 126);
        break;
      case 25:
        final var eventKey = (String) o;
        final var eventKeys = DebugEventOverlay.eventKeys;
        // An unknown key gets eventKeys.size(), one past the last index, so it comes after every
        // listed key in any ordering by this value; with keys [a, b, c], b gives 1 and z gives 3.
        final var eventIndex = eventKeys.indexOf(eventKey);
        return eventIndex == -1 ? eventKeys.size() : eventIndex;
      case 26:
        // Returns the argument unchanged, but first checks that it is a String.
        return (String) o;
      case 27:
        final var dialog6 = (DialogBuilder) o;
        // Warns that while the overlay is on, some buttons in other apps are blocked.
        dialog6.setTitle("✅ Event overlay on");
        DialogBuilder.setMessage(dialog6, "Note: while the overlay is " +
          "active, Android blocks some buttons in other " +
          "apps as a safety measure, so you may be unable " +
          "to grant permissions or confirm purchases. " +
          "Turn the overlay off again to use them.", 6);
        DialogBuilder.setPositiveButton(dialog6, dialog6.context.getText(R.string.button_okay),
            null, false, false, null, null, 126);
        break;
      case 28:
        // Maps a ValueHolder to its value field.
        return ((ValueHolder) o).value;
      default:
        // Every step not handled above, including any out-of-range number, expects a StepHolder
        // and returns its step field.
        return ((StepHolder) o).step;
    }
    // Steps that only act on the argument (migrations and dialog setup) return Unit.INSTANCE.
    return Unit.INSTANCE;
  }

}
