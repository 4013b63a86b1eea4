/*
 * Runs one of 26 small coroutine bodies from a single class; the integer index picked at
 * construction decides which body, and the one captured object supplies its input. The bodies do
 * various launcher jobs: a database lookup, app start-up, deleting a stored file, fuzzy app
 * search, choosing an icon provider, listing files for backup, reading the wallpaper colour and
 * showing image views. A call to invoke first uses create to build a fresh task with the same
 * index and captured object, then runs that copy's invokeSuspend with Unit as the start value.
 * invokeSuspend switches on the index again, checks the incoming result and runs the body. Any
 * throwable leaves unchanged through sneakyThrow. execute is a separate suspend helper with its
 * own label-driven frame that awaits a deferred value.
 */
package app.core;

import kotlin.Unit;

import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.SQLException;
import android.view.ContextThemeWrapper;
import android.widget.ImageView;

import dralalio.launcher.core.LauncherApplication;
import dralalio.launcher.core.LauncherWorker;
import dralalio.launcher.icon.IconShape$Companion;
import dralalio.launcher.themes.ThemeSettings;
import dralalio.launcher.util.exception.VeException;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SearchResults;
import ninja.sesame.lib.bridge.v1.SesameFrontend;
import ninja.sesame.lib.bridge.v1.SesameShortcut;

// One coroutine body class shared by several tasks; $caseIndex selects which body runs.
public final class SuspendingTask extends SuspendLambdaBase implements CoroutineFunction {
   /**
    * Fixed for the life of the task and read by invoke, create and invokeSuspend alike. Indexes 0
    * to 24 have their own branches. Any other value takes each default branch, and create turns it
    * into 25, so copies of such a task also run the default body.
    */
   public final int $caseIndex;
   /**
    * The one input the body works on. Its runtime type must match the cast that create and
    * invokeSuspend apply for this index, or the first call fails with a ClassCastException.
    */
   public final Object captured;

   /**
    * The 2 passed to the superclass matches the two arguments that invoke receives: the receiver
    * and the continuation.
    */
   public SuspendingTask(Object captured, Continuation continuation, int caseIndex) {
      super(2, continuation);
      this.$caseIndex = caseIndex;
      this.captured = captured;
   }

   /**
    * Each call runs a fresh copy from create, so this instance is never resumed itself. Most
    * branches return whatever invokeSuspend returns. Cases 1, 3, 4, 9, 15, 21, 22 and 23 drop that
    * value and always return Unit.
    */
   @Override
   public final Object invoke(Object receiver, Object continuation)
   {
      int caseIndex = $caseIndex;
      // Unit is the start value passed to invokeSuspend. Each body then checks it with
      // throwOnFailure before doing any work.
      Unit unit = UnitValue.INSTANCE;
      switch (caseIndex) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)receiver;
            // The receiver is cast only so that it can be passed to create, and create ignores
            // that argument. A receiver of the wrong type still fails at this cast.
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
                    .invokeSuspend(unit);
            return unit;
         }
         case 2: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 3: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
                    .invokeSuspend(unit);
            return unit;
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
               .invokeSuspend(unit);
            return unit;
         }
         case 5: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 8: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 9: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
                  .invokeSuspend(unit);
            return unit;
         }
         case 10: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 11: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 12: {
            // This branch never calls invokeSuspend. create copies this.captured into the new
            // task, so the value returned is the holder this task was built with, not the
            // receiver. For example, a task built with holder A and invoked with holder B returns
            // A.
            ShortcutInfoHolder holder = (ShortcutInfoHolder)receiver;
            SuspendingTask task = (SuspendingTask)create((Continuation)continuation, holder);
            ResultUtils.throwOnFailure(unit);
            return (ShortcutInfoHolder)task.captured;
         }
         case 13: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 14: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 15: {
            // Only this branch expects an ActionScope receiver. All the other numbered branches,
            // and the default, cast the receiver to CoroutineScope.
            ActionScope actionScope = (ActionScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, actionScope))
                    .invokeSuspend(unit);
            return unit;
         }
         case 16: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 17: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 18: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 19: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 20: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         case 21: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
                 .invokeSuspend(unit);
            return unit;
         }
         case 22: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
               .invokeSuspend(unit);
            return unit;
         }
         case 23: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((SuspendingTask)create((Continuation)continuation, scope))
               .invokeSuspend(unit);
            return unit;
         }
         case 24: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
         // Covers index 25, and also any index above 24, because create and the constructor do not
         // check the range.
         default: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((SuspendingTask)create((Continuation)continuation, scope)).invokeSuspend(unit);
         }
      }
   }

   /**
    * Builds a copy bound to the new continuation, keeping this task's index and captured object.
    * The result argument is unused. The cast in each branch checks the captured type as soon as
    * the copy is made, before any body runs.
    */
   @Override
   public final Continuation create(Continuation continuation, Object result)
   {
      int i = $caseIndex;
      Object captured = this.captured;
      switch (i) {

         case 0:
            return new SuspendingTask(
               (AppRepository)captured,
               continuation,
               0
            );
         case 1:
            return new SuspendingTask(
               (LauncherWorker)captured,
               continuation,
               1
            );
         case 2:
            return new SuspendingTask(
               (ContextProvider)captured,
               continuation,
               2
            );
         case 3:
            return new SuspendingTask(
               (dralalio.launcher.niagarald.NiagaraldStorage)captured,
               continuation,
               3
            );
         case 4:
            return new SuspendingTask(
               (ControllerOwner)captured,
               continuation,
               4
            );
         case 5:
            return new SuspendingTask(
               (IconHolderRequest)captured,
               continuation,
               5
            );
         case 6:
            return new SuspendingTask(
               (CapturedArgs)captured,
               continuation,
               6
            );
         case 7:
            return new SuspendingTask(
               (ExecutorTask)captured,
               continuation,
               7
            );
         case 8:
            return new SuspendingTask(
               (CapturedArgs)captured,
               continuation,
               8
            );
         case 9:
            return new SuspendingTask(
               (RefreshOwner)captured,
               continuation,
               9
            );
         case 10:
            return new SuspendingTask(
               (CategoryLookup)captured,
               continuation,
               10
            );
         case 11:
            return new SuspendingTask(
               (SesameShortcutLoader)captured,
               continuation,
               11
            );
         case 12:
            return new SuspendingTask(
               (ShortcutInfoHolder)captured,
               continuation,
               12
            );
         case 13:
            return new SuspendingTask(
               (ComponentHolder)captured,
               continuation,
               13
            );
         case 14:
            return new SuspendingTask(
               (IconLoader)captured,
               continuation,
               14
            );
         case 15:
            return new SuspendingTask(
               (PendingActionHolder)captured,
               continuation,
               15
            );
         case 16:
            return new SuspendingTask(
               (IconProviderFactory)captured,
               continuation,
               16
            );
         case 17:
            return new SuspendingTask(
               (dralalio.launcher.theming.WallpaperColorSource)captured,
               continuation,
               17
            );
         case 18:
            return new SuspendingTask(
               (FavoritesSettings)captured,
               continuation,
               18
            );
         // For index 19 the captured object is the String itself, which invokeSuspend later
         // encodes.
         case 19:
            return new SuspendingTask(
               ((String)captured),
               continuation,
               19
            );
         case 20:
            return new SuspendingTask(
               (BackupFiles)captured,
               continuation,
               20
            );
         case 21:
            return new SuspendingTask(
               (JobHolder)captured,
               continuation,
               21
            );
         case 22:
            return new SuspendingTask(
               (PreviewBinding)captured,
               continuation,
               22
            );
         case 23:
            return new SuspendingTask(
               (BadgeBinding)captured,
               continuation,
               23
            );
         case 24:
            return new SuspendingTask(
               (WallpaperManager)captured,
               continuation,
               24
            );
         // The default always builds index 25, whatever index this task had, and 25 again reaches
         // the default branches.
         default:
            return new SuspendingTask(
               (DeferredLoader)captured,
               continuation,
               25
            );
      }
   }

   /**
    * None of the bodies suspends, so each returns its final value at once. The whole switch sits
    * inside a try, so any exception the bodies throw, checked or not, leaves through sneakyThrow
    * unchanged.
    */
   @Override
   public final Object invokeSuspend(Object result)
   {
      try {
         int i = $caseIndex;
         // The empty list serves as the shared empty answer. Case 8 returns it for an empty query
         // and for a one-character query with no matches. Case 20 returns it when building the
         // file list throws a SecurityException.
         List order = kotlin.collections.CollectionsKt.emptyList();
         // Stays null unless a body assigns it. Cases 0, 11 and 16 return this null when they find
         // nothing.
         Object value = null;
         Unit unit = UnitValue.INSTANCE;
         Object captured = this.captured;
         switch (i) {
            // Looks up the stored row for the launcher's main component, using its package name,
            // its class name and the repository profile's id as keys.
            case 0: {
               ResultUtils.throwOnFailure(result);
               AppRepository repository = (AppRepository)captured;
               AppRow row;
               try {
                  AppDatabase database =
                     repository.databaseProvider.getDatabase();
                  ComponentName component =
                     LauncherComponents.mainComponent;
                  String packageName =
                     component.getPackageName();
                  String className =
                     component.getClassName();
                  long profileId =
                     ((UserProfileInfo)repository.profile).id;
                  row =
                     (AppRow)DatabaseRunner.runQuery(
                        database.connection,
                        true,
                        false,
                        new AppQuery(
                           packageName,
                           className,
                           profileId,
                           database,
                           1
                        )
                     );
               } catch (SQLException e) {
                  // A SQLException is logged and treated as no row, so this body returns null
                  // instead of failing.
                  ErrorLogger.log(e);
                  row = null;
               }
               // When a row exists, the item is built from its data by createItem, passing true.
               // Otherwise the result is null.
               return row != null ? repository.createItem(row.data, true) : value;
            }
            case 1: {
               ResultUtils.throwOnFailure(result);
               LauncherApplicationCompanion companion = LauncherApplication.Companion;
               Context context = ((LauncherWorker)captured).context;
               // getClass() here only forces a null check on the companion: it throws
               // NullPointerException if the companion is null and otherwise has no effect.
               companion.getClass();
               LauncherApplicationCompanion.initialize(context);
               return unit;
            }
            case 2: {
               ResultUtils.throwOnFailure(result);
               // Each run wraps the provider's context in a new ContextResource, so two runs never
               // return the same object.
               return new ContextResource(
                  ((ContextProvider)captured)
                     .context
               );
            }
            case 3: {
               ResultUtils.throwOnFailure(result);
               File filesDir =
                  ((dralalio.launcher.niagarald.NiagaraldStorage)captured)
                     .context
                     .getFilesDir();
               // The file sits directly in the app's private files directory.
               File file = new File(filesDir, "niagarald_data");
               try {
                  if (file.exists()) {
                     // The boolean that delete returns is ignored, so a failed delete still ends
                     // with Unit.
                     file.delete();
                  }
               } catch (SecurityException e) {
                  // Only a SecurityException is wrapped, and the first argument passed to
                  // VeException is 5. Any other exception passes through unchanged.
                  throw new VeException(5, e);
               }
               return unit;
            }
            case 4: {
               ResultUtils.throwOnFailure(result);
               PaywallController controller =
                  ((ControllerOwner)captured)
                     .controller;
               // This only posts the work onto the controller's scope and returns without waiting.
               // Work that runs later cannot change this task's result.
               AppScope2.post(
                  controller.scope,
                  new DispatchLambda(26, controller)
               );
               return unit;
            }
            case 5: {
               ResultUtils.throwOnFailure(result);
               IconHolderRequest request = (IconHolderRequest)captured;
               IconHolderDao dao = request.dao;
               AbstractIconHolder holder = request.holder;
               // The DAO must be an IconHolderDaoImpl, or this cast throws.
               return ((IconHolderDaoImpl)dao).load(holder);
            }
            case 6: {
               ResultUtils.throwOnFailure(result);
               CapturedArgs args = (CapturedArgs)captured;
               // args.third supplies the repository and args.second the DAO, so the CapturedArgs
               // must be filled in that order.
               AppRepository repository =
                  (AppRepository)
                     (AppProvider)
                        args.third;
               ArrayList items = repository.getItems();
               // The filter edits the list returned by getItems before the extras are appended.
               // Extra items are therefore never checked by FilterLambda(27).
               ListUtils.filterInPlace(items, new FilterLambda(27), false);
               ArrayList candidates =
                  CollectionsHelper.plus(items, repository.getExtraItems()
               );
               ArrayList kept = new ArrayList();
               int size = candidates.size();
               int position = 0;
               while (position < size) {
                  Object item = candidates.get(position);
                  position++;
                  AbstractIconHolder holder =
                     (AbstractIconHolder)item;
                  // A candidate is kept only when the DAO reports it as not yet stored. For
                  // example, if contains returns true for a, false for b and throws for c, then
                  // kept is [b].
                  Boolean stored;
                  try {
                     stored =
                        IconHolderDao.contains(
                           (IconHolderDao)args.second,
                           holder
                        );
                  } catch (SQLException e) {
                     ErrorLogger.log(e);
                     // A failed lookup is logged and leaves stored null, and the test below drops
                     // the item rather than adding it.
                     stored = null;
                  }
                  if (stored != null ? !stored.booleanValue() : false) {
                     kept.add(item);
                  }
               }
               return kept;
            }
            case 7:
               ResultUtils.throwOnFailure(result);
               // Runs the captured task through ExecutorHelper and returns its value unchanged.
               return ExecutorHelper.execute(((ExecutorTask)captured));
            case 8: {
               ResultUtils.throwOnFailure(result);
               // Slots are read in a fixed order: first the normalizer, second the raw query,
               // third the index, fourth the previous result, which may be null.
               CapturedArgs args = (CapturedArgs)captured;
               QueryNormalizer normalizer = (QueryNormalizer)args.first;
               String rawQuery = (String)args.second;
               String query = ((QueryNormalizerImpl)normalizer).normalize(rawQuery, false);
               if (query == null) {
                  // A null from normalize is treated as an empty query, so the length checks below
                  // never see null.
                  query = "";
               }
               SearchIndex index = (SearchIndex)args.third;
               SearchResult previous =
                  (SearchResult)
                     args.fourth;
               SearchResult searchResult;
               if (query.length() == 0) {
                  // An empty query gives an empty, non-fuzzy result without touching the index.
                  searchResult =
                     new SearchResult(
                        query,
                        order,
                        false
                     );
               } else if (query.length() == 1) {
                  // A one-character query does not fuzzy-match. The mapped entries are filtered by
                  // InitialFilter with that character and a set that lasts only for this search,
                  // then sorted by QueryComparator.
                  char initial = CharUtils.single(query);
                  LinkedHashSet seen = new LinkedHashSet();
                  Iterable entries =
                     (Iterable)
                        (Collection)
                           index.entries;
                  IterableSequence sequence = new IterableSequence(1, entries);
                  MappingLambda mapping = new MappingLambda(10);
                  int defaultCapacity =
                     SequenceDefaults.defaultCapacity;
                  FilteredSequence filtered = SequenceUtils.filter(new MappedSequence(sequence, mapping), new InitialFilter(initial, seen));
                  QueryComparator comparator = new QueryComparator(query, 0);
                  ArrayList matches = SequenceUtils.toMutableList(filtered);
                  ListSorting.sortWith(matches, comparator);
                  // Copies the sorted matches into order: one match becomes a singleton list,
                  // several become an ArrayList, and none leaves the empty list.
                  Iterator iterator = matches.iterator();
                  if (iterator.hasNext()) {
                     Object first = iterator.next();
                     if (!iterator.hasNext()) {
                        order = Collections.singletonList(first);
                     } else {
                        ArrayList all = new ArrayList();
                        all.add(first);
                        while (iterator.hasNext()) {
                           all.add(iterator.next());
                        }
                        order = all;
                     }
                  }
                  // This result is marked not fuzzy. When the next keystroke arrives, it cannot be
                  // narrowed and triggers a full scan.
                  searchResult = new SearchResult(query, order, false);
               } else {
                  // Allowed tolerance grows with query length: 0 up to 3 characters, 1 up to 8,
                  // and 2 beyond. For example, "ca" gives 0, "camera" gives 1 and "calculator"
                  // gives 2.
                  int length = query.length();
                  // Stays 2 unless the previous query was 8 characters or fewer. A previous query
                  // longer than 8 therefore also counts as tolerance 2.
                  int previousTolerance = 2;
                  int tolerance;
                  if (length <= 3) {
                     tolerance = 0;
                  } else if (query.length() <= 8) {
                     tolerance = 1;
                  } else {
                     tolerance = 2;
                  }

                  // A single buffer that is cleared and refilled for each label offset tried. This
                  // avoids a new list per attempt, but the buffer must be cleared first every
                  // time.
                  ArrayList codePoints = new ArrayList();
                  // The query's code points are computed once and reused for every match attempt.
                  ArrayList queryCodePoints =
                     TypefaceLoader.toCodePoints(query);
                  // Narrowing needs all three: a previous result exists, it was fuzzy, and the new
                  // query starts with the old one.
                  if (previous != null) {
                     List previousItems =
                        previous.items;
                     String previousQuery = previous.query;
                     if (previous.fuzzy &&
                        StringMatching.startsWith(query, previousQuery, false)) {

                        // These are the same length tiers as the current query, applied to the
                        // previous query, so the two tolerances can be compared.
                        if (previousQuery.length() <= 3) {
                           previousTolerance = 0;
                        } else if (previousQuery.length() <= 8) {
                           previousTolerance = 1;
                        }

                        // Narrow the previous fuzzy results when the query only grew.
                        if (tolerance <= previousTolerance) {
                           // For example, previous "came" (tolerance 1) then "camer" (1) narrows,
                           // since 1 ≤ 1. Previous "calculat" (1) then "calculato" (2) rescans
                           // everything, because entries rejected at tolerance 1 might now match
                           // at 2.
                           int size = previousItems.size();
                           ArrayList scored = new ArrayList(size);
                           for (NamedEntry entry : (List<NamedEntry>)previousItems) {
                              // Each offset the label exposes is tried in turn. The break after
                              // the first match means each previous entry is added at most once.
                              // Unlike the full scan, no key set is checked here.
                              for (Number number : (List<Number>)entry.label.offsets.getValue()) {
                                 int offset = number.intValue();
                                 String text =
                                    entry
                                       .label
                                       .getText();
                                 codePoints.clear();

                                 int codePoint;
                                 // Stepping by charCount keeps surrogate pairs together as one
                                 // code point, so a character outside the basic plane does not
                                 // count as two.
                                 for (int pos = 0; pos < text.length(); pos += Character.charCount(codePoint)) {
                                    codePoint = Character.codePointAt(text, pos);
                                    codePoints.add(new CodePoint(codePoint));
                                 }

                                 MatchInfo match =
                                    FuzzyMatcher.match(
                                       queryCodePoints,
                                       codePoints,
                                       offset,
                                       tolerance
                                    );
                                 if (match != null) {
                                    scored.add(
                                       new ScoredEntry(
                                          entry,
                                          match,
                                          query
                                       )
                                    );
                                    break;
                                 }
                              }
                           }

                           // Orders the matches by ScoredEntry's own ordering. The loop below then
                           // strips the scores and keeps only the entries.
                           ListSorting.sort(scored);
                           int capacity =
                              CollectionCapacity.sizeOrDefault(scored, 10);
                           ArrayList results = new ArrayList(capacity);
                           int count = scored.size();
                           int position = 0;

                           while (position < count) {
                              Object item = scored.get(position);
                              position++;
                              results.add(
                                 ((ScoredEntry)item)
                                    .entry
                              );
                           }

                           // This return leaves the switch early. The result is marked fuzzy
                           // again, so the next longer query can narrow it further.
                           return new SearchResult(
                              query,
                              results,
                              true
                           );
                        }
                     }
                  }

                  // Remembers the keys of entries that have already matched. A later entry with
                  // the same key is skipped, so only the first one in index order appears in the
                  // results.
                  Set seenKeys = new LinkedHashSet();
                  Iterable entries =
                     (Iterable)
                        (Collection)
                           index.entries;
                  IterableSequence sequence = new IterableSequence(1, entries);
                  MappingLambda mapping = new MappingLambda(10);
                  int defaultCapacity =
                     SequenceDefaults.defaultCapacity;
                  // The full scan reads every entry in the index, mapped the same way as the
                  // one-character path, into a list.
                  List allEntries = SequenceUtils.toList(new MappedSequence(sequence, mapping));
                  int size = allEntries.size();
                  ArrayList scored = new ArrayList(size);

                  for (NamedEntry entry : (List<NamedEntry>)allEntries) {
                     EntryLabel label = entry.label;
                     String key = entry.key;
                     for (Number number : (List<Number>)label.offsets.getValue()) {
                        int offset = number.intValue();
                        String text =
                           entry
                              .label
                              .getText();
                        codePoints.clear();

                        int codePoint;
                        for (int pos = 0; pos < text.length(); pos += Character.charCount(codePoint)) {
                           codePoint = Character.codePointAt(text, pos);
                           codePoints.add(new CodePoint(codePoint));
                        }

                        MatchInfo match =
                           FuzzyMatcher.match(
                              queryCodePoints,
                              codePoints,
                              offset,
                              tolerance
                           );
                        // An entry is scored only on a match with a key not yet seen. The break
                        // then stops it trying further offsets.
                        if (match != null && !seenKeys.contains(key)) {
                           seenKeys.add(key);
                           scored.add(
                              new ScoredEntry(
                                 entry,
                                 match,
                                 query
                              )
                           );
                           break;
                        }
                     }
                  }

                  ListSorting.sort(scored);
                  int capacity =
                     CollectionCapacity.sizeOrDefault(scored, 10);
                  ArrayList results = new ArrayList(capacity);
                  int count = scored.size();
                  int position = 0;

                  while (position < count) {
                     Object item = scored.get(position);
                     position++;
                     results.add(
                        ((ScoredEntry)item)
                           .entry
                     );
                  }

                  // Marked fuzzy so that the next keystroke can narrow from this list instead of
                  // scanning the whole index.
                  searchResult =
                     new SearchResult(query, results, true);
               }

               return searchResult;
            }
            case 9:
               ResultUtils.throwOnFailure(result);
               ((Refreshable)(((RefreshOwner)captured).target)).refresh();
               return unit;
            case 10: {
               ResultUtils.throwOnFailure(result);
               CategoryLookup lookup = (CategoryLookup)captured;
               // Resolves a value from the app's category and the package name, and returns
               // whatever the resolver gives.
               return
                  lookup
                     .resolver
                     .resolve(
                        lookup.appInfo.category,
                        lookup.packageInfo.packageName
               );
            }
            case 11: {
               ResultUtils.throwOnFailure(result);
               SesameShortcutLoader loader = (SesameShortcutLoader)captured;
               SesameIntegration sesame = loader.sesame;
               String query = loader.searchState.query;
               SearchResults results;
               // When the integration is off, no search runs and the result is null.
               if (!((SesameIntegrationImpl)sesame).isEnabled()) {
                  results = null;
               } else {
                  // Searches with the current query text. The other arguments are passed as given
                  // here.
                  results =
                     SesameFrontend.search(
                        query,
                        0,
                        0,
                        true,
                        null,
                        0
                     );
               }

               if (results != null) {
                  // Looks for the first quick-search result whose component name equals the app's
                  // own. If the results run out without a match, the loop returns value, which is
                  // still null.
                  Iterator<SesameShortcut> iterator = results.quickSearchResults.iterator();
                  SesameShortcut shortcut;
                  do {
                     if (!iterator.hasNext()) {
                        return value;
                     }

                     shortcut = iterator.next();
                  } while (
                        !ObjectsUtil.areEqual(
                           loader.app.info.componentName,
                           shortcut.componentName
                        )
                  );
                  // Only the first matching shortcut is turned into an item. Any later matches are
                  // never examined.
                  value =
                     ((SesameIntegrationImpl)sesame).toItem(shortcut);
               }

               return value;
            }
            case 12:
               ResultUtils.throwOnFailure(result);
               // Returns the captured holder as it is, unchanged.
               return ((ShortcutInfoHolder)captured);
            case 13:
               ResultUtils.throwOnFailure(result);
               // Loads from the component's data source. The component must be a ComponentImpl and
               // its source a DataSource, or the casts throw.
               return ((DataSource)((ComponentImpl)
                     ((ComponentHolder)captured)
                        .component)
                     .source).load();
            case 14: {
               ResultUtils.throwOnFailure(result);
               IconLoader loader = (IconLoader)captured;
               LauncherIcon icon =
                  ((IconSourceImpl)loader.iconSource)
                     .getIcon();
               // Only icon-pack icons are rebuilt, using the themed context, the layout's icon
               // size in pixels and the default shape. Every other icon is returned as it came.
               if (icon instanceof IconPackIcon) {
                  IconPackIconCompanion companion = IconPackIcon.Companion;
                  String packageName = ((IconPackIcon)icon).packageName;
                  ContextThemeWrapper wrapper =
                     loader.themedContext;
                  int iconSize =
                     loader.layout
                        .iconSize
                        .px;
                  IconShapeValue.Companion.getClass();
                  IconShapeValue shape =
                     IconShape$Companion.getDefault();
                  companion.getClass();
                  IconPack.Companion.getClass();
                  // The pack is fetched again from the registry by package name each time this
                  // body runs.
                  IconPack iconPack =
                     IconPackRegistry.get(packageName);
                  icon = new IconPackIcon(iconPack, packageName, wrapper, iconSize, shape);
               }

               return icon;
            }
            case 15:
               ResultUtils.throwOnFailure(result);
               ((PendingActionHolder)captured).
                  pending.
                  setValue(null);
               return unit;
            case 16: {
               ResultUtils.throwOnFailure(result);
               IconProviderFactory factory =
                  (IconProviderFactory)captured;
               ThemeSettings themeSettings =
                  factory.themeSettings;
               Context context =
                  factory.context;
               // The provider is chosen from spec and theme. No spec with a system theme gives the
               // system provider. A package spec gives a package provider, and an icon-pack spec
               // gives an icon-pack icon. No spec with any other theme returns null.
               IconSourceSpec spec = factory.sourceSpec;
               if (spec == null && factory.systemTheme instanceof SystemIconTheme) {
                  value = new SystemIconProvider(context);
               } else if (spec != null) {
                  if (spec instanceof PackageIconSourceSpec) {
                     PackageIconProviderCompanion companion = PackageIconProvider.Companion;
                     // Package providers get the application context, while the icon-pack branch
                     // below uses the factory's context as it is.
                     Context applicationContext = context.getApplicationContext();
                     String packageName = ((PackageIconSourceSpec)spec).packageName;
                     boolean applyShape = factory.applyShape;
                     IconShapeValue shape = themeSettings.iconShape;
                     companion.getClass();
                     value = PackageIconProviderCompanion.create(applicationContext, packageName, applyShape, shape);
                  } else if (spec instanceof IconPackSourceSpec) {
                     IconPackIconCompanion companion = IconPackIcon.Companion;
                     String packageName = ((IconPackSourceSpec)spec).packageName;
                     int iconSize = factory.iconSize;
                     IconShapeValue shape = themeSettings.iconShape;
                     companion.getClass();
                     IconPack.Companion.getClass();
                     IconPack iconPack = IconPackRegistry.get(packageName);
                     value = new IconPackIcon(iconPack, packageName, context, iconSize, shape);
                  } else {
                     // Reached only for a spec that is neither of the two handled kinds.
                     Unreachable.fail();
                  }
               }

               return value;
            }
            case 17: {
               ResultUtils.throwOnFailure(result);
               // Reads the primary colour from the source's wallpaper manager and returns it boxed
               // as an Integer.
               int color = WallpaperRepository.getPrimaryColor(((dralalio.launcher.theming.WallpaperColorSource)captured).wallpaperManager);
               return new Integer(color);
            }
            case 18: {
               ResultUtils.throwOnFailure(result);
               // A missing preference falls back to 1.0, and the value is then wrapped in
               // TopPadding.
               float percentage = ((FavoritesSettings)captured).prefs.getFloat("dralalio.launcher.key.FAVORITES_TOP_PADDING_PERCENTAGE", 1.0F);
               return new TopPadding(percentage);
            }
            case 19:
               ResultUtils.throwOnFailure(result);
               // The string is turned into bytes with TextCharsets.DEFAULT before encoding, so the
               // result depends on that charset.
               return BackupHelper.encode(((String)captured).getBytes(TextCharsets.DEFAULT
               ));
            case 20:
               ResultUtils.throwOnFailure(result);

               try {
                  // Collects only plain files, not subdirectories, first from the data directory
                  // and then from its no-backup folder, and builds the result from that list.
                  BackupFiles backupFiles = (BackupFiles)captured;
                  FileCollector collector = BackupHelper.newFileList();
                  BackupFilesCompanion companion = BackupFiles.Companion;
                  FontDirectoryManager dataDir = backupFiles.dataDir;
                  KProperty dataDirProperty = BackupFiles.delegatedProperties[0];
                  File[] files = dataDir.getDirectory().listFiles();
                  // listFiles returns null when the directory is missing or cannot be read, and
                  // that case simply adds nothing.
                  if (files != null) {
                     for (File file : files) {
                        if (file.isFile()) {
                           collector.add(file);
                        }
                     }
                  }

                  LazyRef noBackupRef = backupFiles.noBackupDir;
                  KProperty noBackupProperty = BackupFiles.delegatedProperties[1];
                  File baseDir = ((FontDirectoryManager)noBackupRef.value).getDirectory();
                  // The no-backup folder is a fixed child named "no-backup" of the directory. It
                  // is created if needed, so the listing below normally finds it.
                  File noBackupDir = new File(baseDir, "no-backup");
                  FontDirectoryManager.ensureExists(noBackupDir);
                  File[] noBackupFiles = noBackupDir.listFiles();
                  if (noBackupFiles != null) {
                     int length = noBackupFiles.length;

                     for (int position = 0; position < length; position++) {
                        File file = noBackupFiles[position];
                        if (file.isFile()) {
                           collector.add(file);
                        }
                     }
                  }

                  order =
                     BackupHelper.build(collector);
               } catch (SecurityException e) {}

               return order;
            case 21: {
               ResultUtils.throwOnFailure(result);
               JobHolder holder = (JobHolder) captured;
               CancellableJob job = holder.job;
               if (job != null) {
                  // Cancels a running job if there is one. The reference is cleared either way, so
                  // a second run finds null and does nothing.
                  job.cancel();
               }

               holder.job = null;
               return unit;
            }
            case 22:
               ResultUtils.throwOnFailure(result);
               ((ImageView)((PreviewBinding)captured).imageView).setVisibility(0);
               return unit;
            case 23:
               ResultUtils.throwOnFailure(result);
               ((ImageView)((BadgeBinding)captured).imageView).setVisibility(0);
               return unit;
            case 24: {
               ResultUtils.throwOnFailure(result);
               // Same as case 17, except that the captured object is the WallpaperManager itself.
               int color = WallpaperRepository.getPrimaryColor(((WallpaperManager)captured));
               return new Integer(color);
            }
            default:
               ResultUtils.throwOnFailure(result);
               // Reads the value directly from the loader's source and returns it.
               return ((DeferredLoader)captured).source.get();
         }
      } catch (Throwable thrown) {
         // Rethrows the original throwable without wrapping it, so callers see the exception the
         // body raised.
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Suspend function: waits for the deferred value held by call (a {@link DataHolder} of a
    * Deferred) for owner and returns it; its frame is {@link ResumeContinuation3}, which keeps the
    * owner and call while it waits.
    */
   public final Object execute(Owner owner, DataHolder call, int flags, int mask, Continuation continuation) {
      ResumeContinuation3 frame;
      // A frame is reused only when it is already this method's frame type and has the sign bit
      // set in its label. Clearing that bit restores the real state number. Otherwise a new frame
      // wraps the caller's continuation.
      if (continuation instanceof ResumeContinuation3
            && (((ResumeContinuation3) continuation).label & Integer.MIN_VALUE) != 0) {
         frame = (ResumeContinuation3) continuation;
         frame.label -= Integer.MIN_VALUE;
      } else {
         frame = new ResumeContinuation3(this, continuation);
      }
      Object value;
      switch (frame.label) {
         case 0:
            ResultUtils.throwOnFailure(frame.result);
            // The owner and call are saved in the frame so they survive a suspension.
            frame.pendingOwner = owner;
            frame.pendingCall = call;
            // The label is set to 1 before waiting, so when the deferred resumes the frame,
            // control enters case 1.
            frame.label = 1;
            value = DeferredCoroutines.invoke(call.value, frame);
            // If the wait suspends, the marker goes back to the caller and the value arrives later
            // through case 1. Otherwise the value is already here and is returned at once.
            if (value == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
               return value;
            }
            break;
         case 1:
            // On resume the awaited value is in frame.result. A failure stored there is rethrown
            // instead of returned.
            value = frame.result;
            ResultUtils.throwOnFailure(value);
            break;
         default:
            // Any label other than 0 or 1 means the frame is in a state this method never sets.
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      return value;
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable is thrown as it is. The
      // RuntimeException return type lets callers write throw sneakyThrow(...), so the compiler
      // knows control ends there.
      throw (T) thrown;
   }
}
