/*
 * Runs one of many small jobs picked by an integer opcode, each using a single String argument
 * against whatever receiver the caller passes in. Most opcodes compile a SQL statement on a
 * SqliteDatabase receiver, bind the argument as parameter 1, step through rows and map them into
 * Long, Integer, Boolean, List or record results. Others fill in an AlertDialogHost or
 * HelpDialogSection with titles, messages and buttons, turn WorkManager rows into WorkInfo
 * objects, or merge two text pieces. Every cursor is closed in a finally block, and any throwable
 * escapes through sneakyThrow without being wrapped.
 */
package app.core;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.UUID;

// One of several small database queries or dialog setups, selected by opcode and run against the receiver.
public final class DatabaseQueryTask implements ActionFunction {
   /**
    * Chooses the branch in invoke; values 0 to 28 have their own case and every other value,
    * negatives included, falls to the workname query in the default branch.
    */
   public final int opcode;
   /**
    * The single input for every branch: a bound SQL parameter, a dialog title or message, a file
    * name, a link or the text a piece is joined to, depending on the opcode.
    */
   public final String argument;

   /**
    * Takes the argument first and the opcode second, the reverse of the field order, so callers
    * must keep that order when constructing.
    */
   public DatabaseQueryTask(String argument, int opcode) {
      this.opcode = opcode;
      this.argument = argument;
   }

   /**
    * The receiver must match the opcode: SqliteDatabase for the query cases, AlertDialogHost for 9
    * to 11, 13, 14, 17, 18 and 27, HelpDialogSection for 12, WorkDatabase for 21 and String for
    * 22. A mismatch raises ClassCastException, which the outer catch rethrows. Result types differ
    * per case, so callers must cast to what their opcode yields; dialog and delete cases yield
    * VoidResult.INSTANCE.
    */
   @Override
   public final Object invoke(Object receiver) {
      // Catches every throwable, including failures inside a cursor block after its finally has
      // closed the statement, and hands it to sneakyThrow unchanged.
      try {
         return switch (this.opcode) {
            case 0 -> {
               // ORDER BY user with LIMIT 1 makes the row with the lowest user value win when the
               // same package appears for several users.
               String query = "\n        SELECT categories FROM App\n        WHERE package_name = (?)\n        ORDER BY user\n        LIMIT 1\n        ";
               // Each call compiles a fresh statement; the finally below closes it whether
               // binding, stepping or reading throws.
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  // Placeholders are numbered from 1, so index 1 is the single (?) in the query.
                  cursor.bindString(1, (String)this.argument);
                  boolean hasRow = cursor.step();
                  // Both arms box to Long, so callers always receive a Long; a missing package
                  // gives 0L, which looks the same as a row whose categories value is 0.
                  yield hasRow ? (Object)cursor.getLong(0) : 0L;
               } finally {
                  cursor.close();
               }
            }
            case 1 -> {
               // flags & 768 = 0 requires both the 256 and 512 bits to be clear: flags 1 passes,
               // while flags 256 or 768 does not.
               String query = "\n        SELECT EXISTS(\n            SELECT 1 FROM App\n            WHERE package_name = (?)\n                AND flags & 768 = 0\n        )\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  // SELECT EXISTS always returns exactly one row, so the no-row arm exists only as
                  // a fallback.
                  boolean hasRow = cursor.step();
                  // Yields an Integer, 1 when a matching row exists and 0 otherwise, not a Boolean
                  // as cases 6 and 8 do.
                  yield hasRow ? (int)cursor.getLong(0) : 0;
               } finally {
                  cursor.close();
               }
            }
            case 2 -> {
               // Removes rows with the 1 bit set for every launcher_ippn except the argument. With
               // argument "a", a row for launcher "b" with flags 3 is deleted, while one with
               // flags 2 or launcher "a" stays.
               String query = "\n        DELETE FROM CustomIcon\n        WHERE launcher_ippn != (?)\n            AND flags & 1 != 0\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  // A single step runs the DELETE; there are no rows to read, so its boolean
                  // result is ignored.
                  cursor.step();
               } finally {
                  cursor.close();
               }
               yield VoidResult.INSTANCE;
            }
            case 3 -> {
               // The argument is a LIKE pattern, so % and _ inside it act as wildcards. Rows whose
               // launcher_ippn starts with '~nld.' and equals their source_ippn are returned
               // whatever the argument is. Only rows with the 1 bit clear qualify, oldest
               // timestamp first.
               String query = "\n        SELECT * FROM CustomIcon\n        WHERE flags & 1 == 0\n            AND (\n                    launcher_ippn LIKE (?)\n                    OR (launcher_ippn LIKE '~nld.%' AND source_ippn = launcher_ippn)\n                )\n        ORDER BY timestamp ASC\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  // SELECT * fixes no column order in this code, so each index is looked up by
                  // name once, before the loop, and reused for every row.
                  int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                  int resourceNameIndex = CursorUtil.getColumnIndex(cursor, "icon_resource_name");
                  int packageNameIndex = CursorUtil.getColumnIndex(cursor, "icon_package_name");
                  int classNameIndex = CursorUtil.getColumnIndex(cursor, "icon_class_name");
                  int sourceIppnIndex = CursorUtil.getColumnIndex(cursor, "source_ippn");
                  int launcherIppnIndex = CursorUtil.getColumnIndex(cursor, "launcher_ippn");
                  int flagsIndex = CursorUtil.getColumnIndex(cursor, "flags");
                  int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                  int itemIdIndex = CursorUtil.getColumnIndex(cursor, "item_id");
                  int itemTypeIndex = CursorUtil.getColumnIndex(cursor, "item_type");
                  // Stays empty, never null, when nothing matches.
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     long id = cursor.getLong(idIndex);
                     // Only the three icon_* columns are checked with isNull; the other columns
                     // are read directly, so they are expected to hold values.
                     String resourceName = cursor.isNull(resourceNameIndex) ? null : cursor.getString(resourceNameIndex);
                     String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                     String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                     String sourceIppn = cursor.getString(sourceIppnIndex);
                     String launcherIppn = cursor.getString(launcherIppnIndex);
                     // Integer columns come back as long and are narrowed to int, so values beyond
                     // the int range would wrap.
                     int flags = (int)cursor.getLong(flagsIndex);
                     long timestamp = cursor.getLong(timestampIndex);
                     int itemId = (int)cursor.getLong(itemIdIndex);
                     int itemType = (int)cursor.getLong(itemTypeIndex);
                     // item_id and item_type together form the ItemKey handed to each IconMapping.
                     ItemKey key = new ItemKey(itemId, itemType);
                     results.add(new IconMapping(id, key, resourceName, packageName, className, sourceIppn, launcherIppn, flags, timestamp));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 4 -> {
               // Same row mapping as case 3, but launcher_ippn must equal the argument exactly and
               // no '~nld.' rows are added.
               String query = "\n        SELECT * FROM CustomIcon\n        WHERE launcher_ippn = (?) AND flags & 1 == 0\n        ORDER BY timestamp ASC\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  int idIndex = CursorUtil.getColumnIndex(cursor, "id");
                  int resourceNameIndex = CursorUtil.getColumnIndex(cursor, "icon_resource_name");
                  int packageNameIndex = CursorUtil.getColumnIndex(cursor, "icon_package_name");
                  int classNameIndex = CursorUtil.getColumnIndex(cursor, "icon_class_name");
                  int sourceIppnIndex = CursorUtil.getColumnIndex(cursor, "source_ippn");
                  int launcherIppnIndex = CursorUtil.getColumnIndex(cursor, "launcher_ippn");
                  int flagsIndex = CursorUtil.getColumnIndex(cursor, "flags");
                  int timestampIndex = CursorUtil.getColumnIndex(cursor, "timestamp");
                  int itemIdIndex = CursorUtil.getColumnIndex(cursor, "item_id");
                  int itemTypeIndex = CursorUtil.getColumnIndex(cursor, "item_type");
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     long id = cursor.getLong(idIndex);
                     String resourceName = cursor.isNull(resourceNameIndex) ? null : cursor.getString(resourceNameIndex);
                     String packageName = cursor.isNull(packageNameIndex) ? null : cursor.getString(packageNameIndex);
                     String className = cursor.isNull(classNameIndex) ? null : cursor.getString(classNameIndex);
                     String sourceIppn = cursor.getString(sourceIppnIndex);
                     String launcherIppn = cursor.getString(launcherIppnIndex);
                     int flags = (int)cursor.getLong(flagsIndex);
                     long timestamp = cursor.getLong(timestampIndex);
                     int itemId = (int)cursor.getLong(itemIdIndex);
                     int itemType = (int)cursor.getLong(itemTypeIndex);
                     ItemKey key = new ItemKey(itemId, itemType);
                     results.add(new IconMapping(id, key, resourceName, packageName, className, sourceIppn, launcherIppn, flags, timestamp));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 5 -> {
               // Lists the icon resource names used by more than one qualifying CustomIcon row,
               // joined to Shortcut rows of type 3 with item_type 2, most-used name first; NULL
               // names are excluded before grouping.
               String query = "\n        SELECT C.icon_resource_name FROM CustomIcon C\n        JOIN Shortcut S ON C.item_id = S.id\n        WHERE S.type = 3\n            AND C.item_type = 2\n            AND C.launcher_ippn = (?)\n            AND C.source_ippn = (?)\n            AND C.icon_resource_name IS NOT NULL\n        GROUP BY C.icon_resource_name\n        HAVING COUNT(*) > 1\n        ORDER BY COUNT(*) DESC\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  // The same argument is bound to both placeholders, so only rows whose
                  // launcher_ippn and source_ippn both equal it are counted.
                  cursor.bindString(1, (String)this.argument);
                  cursor.bindString(2, (String)this.argument);
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     results.add(cursor.getString(0));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 6 -> {
               // COUNT(*)>0 always yields one row holding 0 or 1.
               String query = "SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  boolean hasRow = cursor.step();
                  // Yields a Boolean: true when at least one dependency row names the argument as
                  // its prerequisite.
                  yield !hasRow ? false : (int)cursor.getLong(0) != 0;
               } finally {
                  cursor.close();
               }
            }
            case 7 -> {
               // Collects the ids of every work spec that lists the argument as a prerequisite; an
               // empty list means nothing depends on it.
               String query = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     results.add(cursor.getString(0));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 8 -> {
               // Counts this work spec's prerequisites whose state is not 2; COUNT(*)=0 turns
               // "none found" into 1. A work spec with no dependency rows at all therefore also
               // yields true.
               String query = "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  boolean hasRow = cursor.step();
                  yield !hasRow ? false : (int)cursor.getLong(0) != 0;
               } finally {
                  cursor.close();
               }
            }
            case 9 -> {
               // Cases 9 and 10 differ only in this host tag and the message resource; both use
               // the argument as the dialog title.
               String dialogTag = "backup_restore_failed_invalid_file";
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               // The host tag is set before any content is added to the dialog.
               AlertDialogHost.setHostTag(dialog, dialogTag);
               String title = (String)this.argument;
               dialog.setTitle(title);
               // Cases 9 to 12 all mark their dialog with the "BACKUP" tag; the other dialog cases
               // set a different tag or none.
               dialog.tag = "BACKUP";
               int messageId = R.string.backup_restore_failed_cause_invalid_file;
               // The text ActionType.buildMessage builds from the message id and the okay string
               // is passed as the positive button's label; the numeric arguments are forwarded
               // unchanged.
               AlertDialogHost.setPositiveButton$default(dialog, ActionType.buildMessage(dialog.context, messageId, dialog, 6, R.string.button_okay), null, false, false, null, null, 126);
               yield VoidResult.INSTANCE;
            }
            case 10 -> {
               String dialogTag = "backup_restore_failed_wrong_user";
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               AlertDialogHost.setHostTag(dialog, dialogTag);
               String title = (String)this.argument;
               dialog.setTitle(title);
               dialog.tag = "BACKUP";
               int messageId = R.string.backup_restore_failed_cause_invalid_user;
               AlertDialogHost.setPositiveButton$default(dialog, ActionType.buildMessage(dialog.context, messageId, dialog, 6, R.string.button_okay), null, false, false, null, null, 126);
               yield VoidResult.INSTANCE;
            }
            case 11 -> {
               String dialogTag = "backup_restore_failed_wrong_extension";
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               AlertDialogHost.setHostTag(dialog, dialogTag);
               // Unlike cases 9 and 10, the title comes from a resource and the argument is the
               // file name inserted into the message.
               Context ctx = dialog.context;
               int titleId = R.string.backup_restore_failed;
               CharSequence title = ctx.getText(titleId);
               dialog.setTitle(title);
               dialog.tag = "BACKUP";
               int messageId = R.string.backup_restore_failed_cause_invalid_extension;
               // The file name fills the first format slot and ".nlb" the second, so the message
               // shows the rejected name next to the extension that is accepted.
               FormatArg fileName = new FormatArg(2, this.argument);
               FormatArg validExtension = new FormatArg(2, ".nlb");
               CharSequence message = StringFormatter.formatString(ctx, messageId, fileName, validExtension);
               AlertDialogHost.setMessage$default(dialog, message, 6);
               // Only an okay button is added, with the same trailing arguments as the other
               // simple dialogs.
               AlertDialogHost.setPositiveButton$default(dialog, ctx.getText(R.string.button_okay), null, false, false, null, null, 126);
               yield VoidResult.INSTANCE;
            }
            case 12 -> {
               HelpDialogSection section = (HelpDialogSection)receiver;
               Context ctx = section.context;
               CharSequence title = ctx.getText(R.string.restore_backup);
               // HelpDialogSection takes a second title argument, passed here as null.
               section.setTitle(title, null);
               section.tag = "BACKUP";
               int promptId = R.string.restore_backup_confirmation_prompt;
               FormatArg fileName = new FormatArg(2, this.argument);
               // The argument is the backup file name shown inside the confirmation prompt.
               CharSequence prompt = StringFormatter.formatString(ctx, promptId, fileName);
               HelpDialogSection.setMessage$default(section, prompt, false, 14);
               int descId = R.string.backup_restore_dialog_item_override_description;
               CharSequence description = ctx.getText(descId);
               // The two setMessage calls add the prompt first and the override description
               // second; swapping them changes the order shown.
               HelpDialogSection.setMessage$default(section, description, false, 14);
               CharSequence buttonText = ctx.getText(R.string.button_confirm);
               HelpDialogSection.setConfirmButton$default(section, buttonText, null, null, 14);
               // Unlike the AlertDialogHost cases, this branch shows the section itself, after the
               // title, both messages and the confirm button are in place.
               HelpDialogSection.show$default(section);
               yield VoidResult.INSTANCE;
            }
            case 13 -> {
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               // The argument feeds both the ContinuationTask and the LambdaDispatcher that
               // decorates the shortcut preview layout; the numeric codes are passed through as
               // given.
               ContinuationTask continuationTask = new ContinuationTask(this.argument, null, 21);
               LambdaDispatcher previewDecorator = new LambdaDispatcher(23, continuationTask, this.argument);
               dialog.setContentView(R.layout.dialog_content_shortcut_preview, previewDecorator);
               Context ctx = dialog.context;
               CharSequence title = ctx.getText(R.string.account_login_success_dialog_title);
               dialog.setTitle(title);
               // Tagged "USER_EMAIL_CHANGED" rather than "BACKUP".
               dialog.tag = "USER_EMAIL_CHANGED";
               CharSequence buttonText = ctx.getText(R.string.button_great);
               // This positive button passes true in the third slot with mask 114, where the other
               // dialogs pass false with 126.
               AlertDialogHost.setPositiveButton$default(dialog, buttonText, null, true, false, null, null, 114);
               yield VoidResult.INSTANCE;
            }
            case 14 -> {
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               Context ctx = dialog.context;
               int titleId = R.string.error_unknown;
               CharSequence title = ctx.getText(titleId);
               dialog.setTitle(title);
               String message = (String)this.argument;
               // The argument is shown verbatim as the message under a generic unknown-error
               // title; no tag is set.
               AlertDialogHost.setMessage$default(dialog, message, 6);
               int buttonTextId = R.string.button_okay;
               AlertDialogHost.setPositiveButton$default(dialog, ctx.getText(buttonTextId), null, false, false, null, null, 126);
               yield VoidResult.INSTANCE;
            }
            case 15 -> {
               String query = "SELECT long_value FROM Preference where `key`=?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  // Yields a Long, or null both when no row has this key and when its long_value
                  // is NULL, so callers cannot tell those two cases apart.
                  yield !cursor.step() || cursor.isNull(0) ? null : cursor.getLong(0);
               } finally {
                  cursor.close();
               }
            }
            case 16 -> {
               // Only the first row is read, so at most one PurchaseRecord is returned and null
               // means no purchase has this token.
               String query = "SELECT * FROM Purchase WHERE purchase_token = ?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  int purchaseTokenIdx = CursorUtil.getColumnIndex(cursor, "purchase_token");
                  int skuIdx = CursorUtil.getColumnIndex(cursor, "sku");
                  int purchaseTimeIdx = CursorUtil.getColumnIndex(cursor, "purchase_time");
                  int orderIdIdx = CursorUtil.getColumnIndex(cursor, "order_id");
                  int jwtIdx = CursorUtil.getColumnIndex(cursor, "jwt");
                  int flagsIdx = CursorUtil.getColumnIndex(cursor, "flags");
                  PurchaseRecord result = null;
                  if (cursor.step()) {
                     String purchaseToken = cursor.getString(purchaseTokenIdx);
                     String sku = cursor.getString(skuIdx);
                     long purchaseTime = cursor.getLong(purchaseTimeIdx);
                     String orderId = cursor.getString(orderIdIdx);
                     // jwt is the only nullable column here; the other columns are read directly.
                     String jwt = cursor.isNull(jwtIdx) ? null : cursor.getString(jwtIdx);
                     int flags = (int)cursor.getLong(flagsIdx);
                     result = new PurchaseRecord(purchaseToken, sku, purchaseTime, orderId, jwt, flags);
                  }
                  yield result;
               } finally {
                  cursor.close();
               }
            }
            case 17 -> {
               String text = (String)this.argument;
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               // Holds the bold reward text as the single format argument for the message.
               Object[] formatArgs = new Object[1];
               Context ctx = dialog.context;
               int titleId = R.string.invite_gift_dialog_title;
               CharSequence title = ctx.getString(titleId);
               dialog.setTitle(title);
               int imageId = R.drawable.ic_ip_act_ic_fluent_gift;
               AlertDialogHost.setOnDismissWithResult$default(dialog, imageId, 2);
               SpannableStringBuilder fullMessage = new SpannableStringBuilder();
               // The argument is substituted into the reward placeholder string before any styling
               // is applied.
               String rewardText = ctx.getString(R.string.invite_reward_placeholder, text);
               SpannableString spannedReward = SpannableString.valueOf((CharSequence)rewardText);
               // The array stores a reference, so the span added on the next line is still present
               // when formatArgs is used below.
               formatArgs[0] = spannedReward;
               // StyleSpan(1) is Typeface.BOLD and flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
               // covering the whole reward text from index 0 to its length.
               spannedReward.setSpan(new StyleSpan(1), 0, spannedReward.length(), 17);
               int messageId = R.string.invite_gift_dialog_message;
               Object[] formatArgsArray = formatArgs;
               // The styled reward goes in as a CharSequence format argument, so its bold span can
               // reach the final message.
               CharSequence message = StringFormatter.formatWithArgs(ctx, messageId, formatArgsArray);
               fullMessage.append(message);
               // The builder is copied into an immutable SpannedString before it is handed to the
               // dialog.
               SpannedString spannedMessage = new SpannedString((CharSequence)fullMessage);
               AlertDialogHost.setMessage$default(dialog, spannedMessage, 6);
               CharSequence confirmText = ctx.getText(R.string.invite_gift_dialog_confirm);
               AlertDialogHost.setPositiveButton$default(dialog, confirmText, null, false, false, null, null, 126);
               CharSequence cancelText = ctx.getText(R.string.button_maybe_later);
               // The invite dialog is the only one here with both a confirm and a "maybe later"
               // button.
               AlertDialogHost.setNegativeButton$default(dialog, cancelText, false, null, 14);
               yield VoidResult.INSTANCE;
            }
            case 18 -> {
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               Context ctx = dialog.context;
               int titleId = R.string.error_unknown;
               CharSequence title = ctx.getText(titleId);
               dialog.setTitle(title);
               int messageId = R.string.secret_command_dialog_error_message;
               // getString formats the argument into the message and returns a plain String, so
               // any styling in the argument is dropped.
               String message = ctx.getString(messageId, this.argument);
               AlertDialogHost.setMessage$default(dialog, message, 6);
               int buttonTextId = R.string.button_okay;
               AlertDialogHost.setPositiveButton$default(dialog, ctx.getText(buttonTextId), null, false, false, null, null, 126);
               yield VoidResult.INSTANCE;
            }
            case 19 -> {
               // A single step deletes every SimilarApp row for the original package, and none are
               // read back.
               String query = "\n        DELETE FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  cursor.step();
               } finally {
                  cursor.close();
               }
               yield VoidResult.INSTANCE;
            }
            case 20 -> {
               // Rows come back in similar_app_index order, so the list keeps that ranking.
               String query = "\n        SELECT *\n        FROM SimilarApp\n        WHERE original_app_package_name = (?)\n        ORDER BY similar_app_index\n        ";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  int originalPkgIdx = CursorUtil.getColumnIndex(cursor, "original_app_package_name");
                  int similarPkgIdx = CursorUtil.getColumnIndex(cursor, "similar_app_package_name");
                  int similarIndexIdx = CursorUtil.getColumnIndex(cursor, "similar_app_index");
                  int flagsIdx = CursorUtil.getColumnIndex(cursor, "flags");
                  int timestampIdx = CursorUtil.getColumnIndex(cursor, "timestamp");
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     String originalPkg = cursor.getString(originalPkgIdx);
                     String similarPkg = cursor.getString(similarPkgIdx);
                     int similarIndex = (int)cursor.getLong(similarIndexIdx);
                     int flags = (int)cursor.getLong(flagsIdx);
                     long timestamp = cursor.getLong(timestampIdx);
                     // The constructor takes index, flags and timestamp before the two package
                     // names, not in column order.
                     results.add(new SimilarAppRecord(similarIndex, flags, timestamp, originalPkg, similarPkg));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 21 -> {
               // Builds the WorkInfo list for the argument from rows that a DAO collector reads
               // inside a transaction; the result is null when the transaction yields null.
               WorkDatabase workDb = (WorkDatabase)receiver;
               WorkTaskExecutor executor = WorkManagerImpl2.taskExecutor;
               WorkSpecDao workSpecDao = new WorkSpecDao(workDb);
               LambdaInvoker collector = new LambdaInvoker(13, (String)this.argument, workSpecDao);
               // runInTransaction runs the collector, which holds the argument and the DAO,
               // against the DAO's database; the two boolean flags are passed as given.
               Object object = FlowDispatch.runInTransaction(workSpecDao.__db, true, true, collector);
               List workSpecInfos = (List)object;
               // getClass throws NullPointerException if taskExecutor is null, so this line fails
               // fast before any row is mapped.
               executor.getClass();
               List outputData = null;
               if (workSpecInfos != null) {
                  // The destination list is presized from the helper's estimate for the row list,
                  // with 10 passed as the fallback.
                  List destination = new ArrayList(CollectionCapacity.sizeOrDefault(workSpecInfos, 10));

                  for (WorkInfoRow info : (Iterable<WorkInfoRow>)workSpecInfos) {
                     List progressList = info.progressList;
                     WorkInfo.State workInfoState = info.state;
                     // Only the first progress entry is used; an empty list gives Data.EMPTY.
                     Data syncData = progressList.isEmpty() ? Data.EMPTY : (Data)progressList.get(0);
                     // A malformed id string makes UUID.fromString throw IllegalArgumentException,
                     // which leaves through the outer catch.
                     UUID id = UUID.fromString(info.id);
                     // Copying into a new HashSet keeps the WorkInfo's tag set separate from the
                     // row's collection.
                     HashSet tags = new HashSet(info.tags);
                     Data syncData2 = syncData;
                     Data successOutputData = info.outputData;
                     int unitCount = info.runAttemptCount;
                     int source = info.generation;
                     // The field named constraints holds a BackoffPolicy here; it is turned into
                     // the constraints object by toConstraints when the WorkInfo is built.
                     BackoffPolicy backoffPolicy = info.constraints;
                     long backoffDelayDuration = info.initialDelay;
                     long periodDuration = info.periodDuration;
                     WorkInfo.PeriodicityInfo periodicTiming = null;
                     // A zero periodDuration marks one-time work, so periodicTiming stays null;
                     // any other value pairs it with the flex duration.
                     if (periodDuration != 0L) {
                        long flexDuration = info.flexDuration;
                        periodicTiming = new WorkInfo.PeriodicityInfo(periodDuration, flexDuration);
                     }

                     long nextScheduleTimeOverride;
                     // Only ENQUEUED work gets a computed next run time; every other state gets
                     // Long.MAX_VALUE.
                     if (workInfoState == WorkInfo.State.ENQUEUED) {
                        WorkTaskExecutor workTaskExecutor2 = WorkManagerImpl2.taskExecutor;
                        // Inside this branch the state test is always true, so the flag depends
                        // only on unitCount: 0 gives false, 1 or more gives true.
                        boolean isBackedOffRetry = workInfoState == WorkInfo.State.ENQUEUED && unitCount > 0;
                        int runAttemptCount = info.retries;
                        long scheduleTime = info.scheduleTime;
                        long lastEnqueueTime = info.lastEnqueueTime;
                        int outOfQuotaPolicy = info.outOfQuotaPolicy;
                        boolean hasNextInPeriod = periodDuration != 0L;
                        long flexDurationx = info.flexDuration;
                        long nextScheduleOverride = info.nextScheduleOverride;
                        // The eleven values must stay in this order, matching
                        // calculateNextRunTime's parameters; backoffDelayDuration is the row's
                        // initialDelay.
                        nextScheduleTimeOverride = WorkScheduleUtil.calculateNextRunTime(
                           isBackedOffRetry, unitCount, runAttemptCount, scheduleTime, lastEnqueueTime, outOfQuotaPolicy, hasNextInPeriod, backoffDelayDuration, flexDurationx, periodDuration, nextScheduleOverride
                        );
                     } else {
                        nextScheduleTimeOverride = Long.MAX_VALUE;
                     }

                     int stopReason = info.stopReason;
                     // The WorkInfo gets the row's output data as success output and the first
                     // progress entry as progress, along with the values gathered above.
                     destination.add(new WorkInfo(id, workInfoState, tags, successOutputData, syncData2, unitCount, source, backoffPolicy.toConstraints(), backoffDelayDuration, periodicTiming, nextScheduleTimeOverride, stopReason));
                  }
                  outputData = destination;
               }

               yield outputData;
            }
            case 22 -> {
               // Here the receiver is the new text piece and the argument is the text gathered so
               // far; the result is the new accumulated value.
               String chunk = (String)receiver;
               String accumulated = this.argument;
               // A blank piece replaces the accumulated text only when it is at least as long;
               // otherwise it is dropped. With "ab" gathered, "   " gives "   ", " " gives "ab",
               // and a non-blank "cd" gives "abcd".
               if (TextUtils2.isNullOrBlank(chunk)) {
                  if (chunk.length() >= accumulated.length()) {
                     accumulated = chunk;
                  }
               } else {
                  accumulated = accumulated.concat(chunk);
               }
               yield accumulated;
            }
            case 23 -> {
               // Deletes the SystemIdInfo rows for the work spec id given as the argument.
               String query = "DELETE FROM SystemIdInfo where work_spec_id=?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  cursor.step();
               } finally {
                  cursor.close();
               }
               yield VoidResult.INSTANCE;
            }
            case 24 -> {
               // Deletes the Theme row with this id; a missing id deletes nothing and raises no
               // error.
               String query = "DELETE FROM Theme WHERE theme_id = ?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  cursor.step();
               } finally {
                  cursor.close();
               }
               yield VoidResult.INSTANCE;
            }
            case 25 -> {
               String query = "SELECT * FROM Theme WHERE theme_id = ?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  // As in the other SELECT * cases, every index is looked up by name once before
                  // reading.
                  int themeIdIdx = CursorUtil.getColumnIndex(cursor, "theme_id");
                  int wallpaperIdIdx = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
                  int pkgNameIdx = CursorUtil.getColumnIndex(cursor, "icon_pack_package_name");
                  int displayNameIdx = CursorUtil.getColumnIndex(cursor, "icon_pack_display_name");
                  int sizeIdx = CursorUtil.getColumnIndex(cursor, "icon_size_percentage");
                  int shapeIdx = CursorUtil.getColumnIndex(cursor, "icon_shape_id");
                  int fontIdx = CursorUtil.getColumnIndex(cursor, "font_id");
                  int hybridIdx = CursorUtil.getColumnIndex(cursor, "prefer_hybrid_mode");
                  int textColorIdx = CursorUtil.getColumnIndex(cursor, "text_color_strategy");
                  int themeColorIdx = CursorUtil.getColumnIndex(cursor, "theme_color_override");
                  int styleUuidIdx = CursorUtil.getColumnIndex(cursor, "at_a_glance_style_uuid");
                  int paddingIdx = CursorUtil.getColumnIndex(cursor, "top_padding_percentage");
                  int createdAtIdx = CursorUtil.getColumnIndex(cursor, "created_at");
                  int reasonIdx = CursorUtil.getColumnIndex(cursor, "creation_reason");
                  int payloadIdx = CursorUtil.getColumnIndex(cursor, "creation_reason_payload");
                  ThemeRecord result = null;
                  // Only the first row is read, so the result is one ThemeRecord or null when the
                  // id is unknown.
                  if (cursor.step()) {
                     String themeId = cursor.getString(themeIdIdx);
                     String wallpaperId = cursor.getString(wallpaperIdIdx);
                     String pkgName = cursor.isNull(pkgNameIdx) ? null : cursor.getString(pkgNameIdx);
                     String displayName = cursor.isNull(displayNameIdx) ? null : cursor.getString(displayNameIdx);
                     int sizePerc = (int)cursor.getLong(sizeIdx);
                     int shapeId = (int)cursor.getLong(shapeIdx);
                     String fontId = cursor.getString(fontIdx);
                     // prefer_hybrid_mode is stored as an integer; any nonzero value reads as
                     // true.
                     boolean hybridMode = (int)cursor.getLong(hybridIdx) != 0;
                     // The two colour columns may be NULL and map to null Integers; all other
                     // columns except the icon pack names and payload are read without a null
                     // check.
                     Integer textColorStrategy = cursor.isNull(textColorIdx) ? null : (int)cursor.getLong(textColorIdx);
                     Integer themeColorOverride = cursor.isNull(themeColorIdx) ? null : (int)cursor.getLong(themeColorIdx);
                     String styleUuid = cursor.getString(styleUuidIdx);
                     // top_padding_percentage is read as a double and narrowed to float.
                     float topPadding = (float)cursor.getDouble(paddingIdx);
                     long createdAt = cursor.getLong(createdAtIdx);
                     String creationReason = cursor.getString(reasonIdx);
                     String creationPayload = cursor.isNull(payloadIdx) ? null : cursor.getString(payloadIdx);
                     result = new ThemeRecord(
                        themeId, wallpaperId, pkgName, displayName,
                        sizePerc, shapeId, fontId, hybridMode, textColorStrategy, themeColorOverride,
                        styleUuid, topPadding, createdAt, creationReason, creationPayload
                     );
                  }
                  yield result;
               } finally {
                  cursor.close();
               }
            }
            case 26 -> {
               // Same mapping as case 25 but collects every theme using this wallpaper; without
               // ORDER BY the row order is whatever SQLite returns.
               String query = "SELECT * FROM Theme WHERE wallpaper_id = ?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  int themeIdIdx = CursorUtil.getColumnIndex(cursor, "theme_id");
                  int wallpaperIdIdx = CursorUtil.getColumnIndex(cursor, "wallpaper_id");
                  int pkgNameIdx = CursorUtil.getColumnIndex(cursor, "icon_pack_package_name");
                  int displayNameIdx = CursorUtil.getColumnIndex(cursor, "icon_pack_display_name");
                  int sizeIdx = CursorUtil.getColumnIndex(cursor, "icon_size_percentage");
                  int shapeIdx = CursorUtil.getColumnIndex(cursor, "icon_shape_id");
                  int fontIdx = CursorUtil.getColumnIndex(cursor, "font_id");
                  int hybridIdx = CursorUtil.getColumnIndex(cursor, "prefer_hybrid_mode");
                  int textColorIdx = CursorUtil.getColumnIndex(cursor, "text_color_strategy");
                  int themeColorIdx = CursorUtil.getColumnIndex(cursor, "theme_color_override");
                  int styleUuidIdx = CursorUtil.getColumnIndex(cursor, "at_a_glance_style_uuid");
                  int paddingIdx = CursorUtil.getColumnIndex(cursor, "top_padding_percentage");
                  int createdAtIdx = CursorUtil.getColumnIndex(cursor, "created_at");
                  int reasonIdx = CursorUtil.getColumnIndex(cursor, "creation_reason");
                  int payloadIdx = CursorUtil.getColumnIndex(cursor, "creation_reason_payload");
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     String themeId = cursor.getString(themeIdIdx);
                     String wallpaperId = cursor.getString(wallpaperIdIdx);
                     String pkgName = cursor.isNull(pkgNameIdx) ? null : cursor.getString(pkgNameIdx);
                     String displayName = cursor.isNull(displayNameIdx) ? null : cursor.getString(displayNameIdx);
                     int sizePerc = (int)cursor.getLong(sizeIdx);
                     int shapeId = (int)cursor.getLong(shapeIdx);
                     String fontId = cursor.getString(fontIdx);
                     boolean hybridMode = (int)cursor.getLong(hybridIdx) != 0;
                     Integer textColorStrategy = cursor.isNull(textColorIdx) ? null : (int)cursor.getLong(textColorIdx);
                     Integer themeColorOverride = cursor.isNull(themeColorIdx) ? null : (int)cursor.getLong(themeColorIdx);
                     String styleUuid = cursor.getString(styleUuidIdx);
                     float topPadding = (float)cursor.getDouble(paddingIdx);
                     long createdAt = cursor.getLong(createdAtIdx);
                     String creationReason = cursor.getString(reasonIdx);
                     String creationPayload = cursor.isNull(payloadIdx) ? null : cursor.getString(payloadIdx);
                     results.add(new ThemeRecord(
                        themeId, wallpaperId, pkgName, displayName,
                        sizePerc, shapeId, fontId, hybridMode, textColorStrategy, themeColorOverride,
                        styleUuid, topPadding, createdAt, creationReason, creationPayload
                     ));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
            case 27 -> {
               // The argument is a link that the positive button opens through the DialogAction.
               String url = (String)this.argument;
               AlertDialogHost dialog = (AlertDialogHost)receiver;
               Context ctx = dialog.context;
               int titleId = R.string.analytics_request_data_successful_title;
               CharSequence title = ctx.getText(titleId);
               dialog.setTitle(title);
               int summaryId = R.string.analytics_request_data_successful_summary;
               // buildMessage receives the summary resource and the open-link string, and its
               // result becomes the positive button's label.
               CharSequence message = ActionType.buildMessage(dialog.context, summaryId, dialog, 6, R.string.button_open_link);
               DialogAction action = new DialogAction(url, null, 1);
               AlertDialogHost.setPositiveButton$default(dialog, message, null, false, false, null, action, 62);
               // The cancel button is cleared after the positive button is set.
               AlertDialogHost.clearCancelButton(dialog);
               yield VoidResult.INSTANCE;
            }
            case 28 -> {
               String query = "SELECT * FROM wallpaper WHERE id = ?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  int entityIdIdx = CursorUtil.getColumnIndex(cursor, "entity_id");
                  // The id column holds the wallpaper's String id, distinct from the integer
                  // entity_id.
                  int wallpaperIdIdx = CursorUtil.getColumnIndex(cursor, "id");
                  int typeIdx = CursorUtil.getColumnIndex(cursor, "type");
                  int dataIdx = CursorUtil.getColumnIndex(cursor, "data");
                  int resourceIdIdx = CursorUtil.getColumnIndex(cursor, "resource_id");
                  int cropIdx = CursorUtil.getColumnIndex(cursor, "crop");
                  WallpaperRecord result = null;
                  // Only the first row is read; null means no wallpaper has this id, and crop is
                  // the only nullable column.
                  if (cursor.step()) {
                     int entityId = (int)cursor.getLong(entityIdIdx);
                     String wallpaperId = cursor.getString(wallpaperIdIdx);
                     String type = cursor.getString(typeIdx);
                     String data = cursor.getString(dataIdx);
                     int resourceId = (int)cursor.getLong(resourceIdIdx);
                     String crop = cursor.isNull(cropIdx) ? null : cursor.getString(cropIdx);
                     result = new WallpaperRecord(entityId, wallpaperId, type, data, resourceId, crop);
                  }
                  yield result;
               } finally {
                  cursor.close();
               }
            }
            // Reached by every opcode other than 0 to 28; it lists the names recorded for the work
            // spec id in the argument.
            default -> {
               String query = "SELECT name FROM workname WHERE work_spec_id=?";
               DbCursor cursor = ((SqliteDatabase)receiver).compileStatement(query);
               try {
                  cursor.bindString(1, (String)this.argument);
                  ArrayList results = new ArrayList();

                  while (cursor.step()) {
                     results.add(cursor.getString(0));
                  }
                  yield results;
               } finally {
                  cursor.close();
               }
            }
         };
      } catch (Throwable thrown) {
         // sneakyThrow throws the original throwable itself and never returns; its
         // RuntimeException return type only lets this line use throw, so the compiler accepts the
         // branch as ending without a checked throws clause.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so no ClassCastException occurs and the original
      // throwable propagates with its type and stack trace intact.
      throw (T) thrown;
   }
}
