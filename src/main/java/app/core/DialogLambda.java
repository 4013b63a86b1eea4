/*
 * Implements one Action that packs many unrelated callbacks into a single class: a constructor
 * stores up to four captured values plus an integer index, and invoke switches on that index,
 * casts the stored values back to the types that branch needs, and applies them to the argument
 * p1. Depending on the index, p1 is a dialog scope or builder being filled, a settle animation
 * being stepped, a preference store being updated, a done-button payload for the floating buttons,
 * or changed text. The caller must pair each index with the matching captured values and argument
 * type, or the casts fail with ClassCastException. Most branches return UnitValue.INSTANCE, but
 * the usage-tracking branch returns null.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import dralalio.launcher.R;
import dralalio.launcher.icon.icon_pack.anycons.AnyconsConfig;
import dralalio.launcher.screen.CustomExtendedFab;
import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.text.FontConfigHost;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.theming.ThemeHost;
import dralalio.launcher.theming.theming_ng.ThemeSource;
import dralalio.launcher.theming.theming_ng.UserSource;
import dralalio.launcher.ui.HomeActivity;
import dralalio.launcher.util.exception.HttpException;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.SerializationException;

/**
 * The four fields are typed Object so that every branch can share them, which means nothing checks
 * at compile time that a given index was built with the values its branch reads.
 */
public final class DialogLambda implements Action {
    /**
     * Always selects index 12, which no case label matches, so instances built here run the
     * default branch (coordinate entry). The arguments are stored in the same order the default
     * branch reads them.
     */
    public DialogLambda(LocationSource locationSource, LocationCallback locationCallback, NumberFormat numberFormat, DataHolder dataHolder) {this.caseIndex = 12; this.firstValue = locationSource; this.secondValue = locationCallback; this.thirdValue=numberFormat; this.fourthValue=dataHolder;}
    /**
     * The arguments are not stored in field order: second goes to fourthValue, third to
     * secondValue and fourth to thirdValue. For example, new DialogLambda(a, b, c, d, 3) gives
     * case 3 a as the collection, b as the map, c as the string and d as the theme store. Keep
     * this mapping in mind when adding a branch.
     */
    public DialogLambda(Object first,Object second,Object third,Object fourth,int cases) {this.caseIndex=cases;this.firstValue=first;this.fourthValue=second;this.secondValue=third;this.thirdValue=fourth;}

    @Override
    public final Object invoke(Object p1) {
        // Each case index selects one of the captured callbacks.
        switch(caseIndex) {
            // Builds the dots icon-pack customization dialog. It has a shape section and a palette
            // section, followed by either a continue button or an empty-state panel.
            case 0: {
                final BackupRepository backupRepository = (BackupRepository) this.firstValue;
                final DataHolder dataHolder = (DataHolder) this.fourthValue;
                final DotsSettings dotsSettings = (DotsSettings) this.secondValue;
                final DecodeResult decodeResult = (DecodeResult) this.thirdValue;
                final DialogScope dialogScope2;
                dialogScope2 = (DialogScope) p1;
                final Flag flag;
                // One Flag object is shared by every shape option and a separate one by every
                // palette option, so the two option groups are tied to different flags.
                flag = new Flag(true);
                final Flag flag2;
                flag2 = new Flag(true);

                final DataHolder dataHolder2;
                // The holder starts empty and is assigned below. The reader is given the holder
                // object itself rather than its value, so what it sees depends on when it reads
                // the holder.
                dataHolder2 = new DataHolder();
                final IconStyle iconStyle = (IconStyle) dataHolder.value;
                final Wallpaper resolve = WallpaperSource.resolve(backupRepository.wallpapers);
                final int accentColor = ((ThemeHost) backupRepository.wallpapers).colors().accent;
                final LambdaDispatcher backupReporter = new LambdaDispatcher(1, backupRepository, new HolderValueReader(dataHolder2));

                // Seeds the preview configuration with the current icon style, the resolved
                // wallpaper and the theme accent color, so the content layout has a value before
                // any option is picked.
                dataHolder2.value = new IconPackConfig(iconStyle, resolve, accentColor, null, 0, 8);
                // Turning off close-on-positive keeps the dialog open when an option or button is
                // confirmed, so the user can keep adjusting both groups.
                dialogScope2.closeOnPositive = false;
                final Context context = dialogScope2.context;
                dialogScope2.setTitle(context.getText(R.string.anycons_customize_title), null);
                dialogScope2.fullWidth = true;
                dialogScope2.scrollable = true;
                dialogScope2.setContentLayout(R.layout.dialog_content_dots_icon_pack, backupReporter);

                final DialogScope dialogScope3 = dialogScope2;
                DialogScope.setSummary(dialogScope3, context.getText(R.string.icon_pack_dots_summary), false, 12);
                final DialogScope dialogScope4 = dialogScope2;
                DialogScope.addSection(dialogScope4, context.getText(R.string.anycons_dots_shape));
                for (final AnyconsConfig.Dots.Shape shape : AnyconsConfig.Dots.Shape.getEntries()) {
                    // An option is preselected only when its enum entry equals the shape currently
                    // stored in dotsSettings. CaptureLambda2 receives both holders and the
                    // repository, which lets a choice update the preview configuration.
                    DialogScope.addOption(dialogScope2, shape, context.getText(shape.getNameRes()), null, new CaptureLambda(backupRepository,dataHolder,shape,null,1), new CaptureLambda2(shape, dataHolder, dataHolder2, backupRepository, 6), null, shape == dotsSettings.shape, false, flag, null, 676);
                }
                DialogScope.addSection(dialogScope2, context.getText(R.string.anycons_color_palette));
                for (final AnyconsConfig.Dots.ColorPalette colorPalette : AnyconsConfig.Dots.ColorPalette.getEntries()) {
                    // Same pattern as the shape loop, but it compares against the stored palette
                    // and uses the palette flag.
                    DialogScope.addOption(dialogScope2, colorPalette, context.getText(colorPalette.getNameRes()), null, new CaptureLambda(backupRepository,dataHolder,colorPalette,null,2), new CaptureLambda2(colorPalette, dataHolder, dataHolder2, backupRepository, 7), null, colorPalette == dotsSettings.palette, false, flag2, null, 676);
                }
                // The continue button appears only when the current settings are enabled.
                // Otherwise the dialog shows the repository's empty text in place of a button.
                if (((SettingsSource) backupRepository.settings).current().enabled) {
                    final DialogScope dialogScope5 = dialogScope2;
                    DialogScope.addButton(dialogScope5, context.getText(R.string.button_continue), null, new CaptureLambda3(decodeResult, null, 1), 6);
                } else {
                    final DialogScope dialogScope6 = dialogScope2;
                    DialogScope.addPanel(dialogScope6, backupRepository.emptyText, 4);
                }
                return UnitValue.INSTANCE;
            }
            // Builds the calendar filter dialog. It lists one item per calendar under account-name
            // sections, appends extra views, and adds OK and default buttons.
            case 1: {
                final EventQueryFactory eventQueryFactory = (EventQueryFactory) this.firstValue;
                final Iterable iterable = (List) this.fourthValue;
                final Iterable iterable2 = (List) this.secondValue;
                final ArrayList arrayList = (ArrayList) this.thirdValue;
                final DialogScope dialogScope;
                dialogScope = (DialogScope) p1;
                DialogScope.setScopeTag(2, dialogScope, "calendar_filter");
                final Context context3 = dialogScope.context;
                dialogScope.setTitle(context3.getText(R.string.pref_calendar_filter), null);
                dialogScope.fullWidth = true;
                dialogScope.closeOnPositive = false;
                final ColorProvider colorProvider = ((EventColorSource) eventQueryFactory.colorSource).current();
                final int color = context3.getColor(R.color.niagara_river);
                final String string = context3.getString(R.string.events_placeholder_name);
                String s = null;

                // A section header is added each time the name differs from the previous entry's
                // name, so the list is expected to be grouped by name. Names A, A, B, A would
                // produce headers A, B, A, with A appearing twice.
                for (final CalendarEntry calendarEntry : (Iterable<CalendarEntry>) iterable) {
                    final String name = calendarEntry.name;
                    if (!name.equals(s)) {
                        DialogScope.addSection(dialogScope, name);
                        s = name;
                    }
                    String subtitle = calendarEntry.subtitle;
                    // An empty subtitle, or one identical to the section name, is treated as
                    // missing and replaced by the placeholder string. This avoids repeating the
                    // header text on every row.
                    if (subtitle.length() == 0 || subtitle.equals(name)) {
                        subtitle = null;
                    }
                    if (subtitle == null) {
                        subtitle = string;
                    }
                    int color2 = calendarEntry.color;
                    final Object value = calendarEntry.id;
                    // A stored color of 0 counts as unset and falls back to the fixed resource
                    // color read above.
                    if (color2 == 0) {
                        color2 = color;
                    }
                    DialogScope.addItem(dialogScope, value, subtitle, null, new ColorLambda(colorProvider, color2, null), 500);
                }
                // The extra views are appended once, after the whole list.
                for (final Object addView : iterable2) {
                    dialogScope.addView(addView);
                }
                // The same DecodeResult instance goes to the OK button lambda and to the dismiss
                // listener, so whatever the button records is available when the dialog is
                // dismissed.
                final DecodeResult decodeResult = new DecodeResult();
                DialogScope.addButton(dialogScope, context3.getText(R.string.button_okay), null, new CaptureLambda4(decodeResult, dialogScope, eventQueryFactory, null), 6);
                DialogScope.addDefaultButtons(dialogScope);
                dialogScope.dismissListener = new CaptureLambda5(decodeResult, eventQueryFactory, arrayList, 1);
                // The close button is hidden, so the dialog ends through the buttons added above
                // or by being dismissed.
                dialogScope.showCloseButton = false;
                return UnitValue.INSTANCE;
            }
            // Builds a bottom-sheet style dialog around a video, with a title, a message, a player
            // content view, and learn-more and dismiss buttons.
            case 2: {
                final VideoDialogArgs videoDialogArgs2 = (VideoDialogArgs) this.firstValue;
                final VideoConfig videoConfig = (VideoConfig) this.fourthValue;
                final Action invoke = (Action) this.secondValue;
                final Action invoke2 = (Action) this.thirdValue;
                final DialogBuilder dialogBuilder;
                dialogBuilder = (DialogBuilder) p1;
                final int titleRes = videoDialogArgs2.titleRes;
                final Context context6 = dialogBuilder.context;
                dialogBuilder.setTitle(context6.getText(titleRes));
                DialogBuilder.setMessage(dialogBuilder, context6.getText(videoDialogArgs2.messageRes), 6);
                // The parsed URL, the player and the video id go to the content lambda, which
                // fills the video layout once it is inflated.
                final UrlParser parse = UrlParser.parse(videoDialogArgs2.url);
                final AudioFocusHolder videoPlayer = videoConfig.player;
                final String videoId = videoDialogArgs2.videoId;
                // Wraps the first action together with the dialog arguments. The same action is
                // also used by the learn-more button, while dismiss uses the second action.
                final LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(4, invoke, videoDialogArgs2);
                dialogBuilder.setContentView(R.layout.dialog_sheet_video, new VideoContentLambda(videoPlayer, parse, videoId, lambdaDispatcher, 5));
                DialogBuilder.setPositiveButton(dialogBuilder, context6.getText(R.string.button_learn_more), null, false, false, null, new CaptureLambda4(videoDialogArgs2, invoke, null, 3), 62);
                DialogBuilder.setNegativeButton(dialogBuilder, context6.getText(R.string.button_dismiss), false, new MenuActionHandler(invoke2, videoDialogArgs2, null, 2), 6);
                return UnitValue.INSTANCE;
            }
            // Builds the theme switcher: a "create new" entry, a divider, then one option per
            // stored theme, with a two-line description covering font, pack, shape, wallpaper,
            // permission, creation time and origin.
            case 3: {
                final Collection collection = (Collection) this.firstValue;
                final Map map = (Map) this.fourthValue;
                final String s3 = (String) this.secondValue;
                final ThemeStore themeStore = (ThemeStore) this.thirdValue;
                final DialogScope themeDialog;
                themeDialog = (DialogScope) p1;
                themeDialog.setTitle("Theme switcher", null);
                DialogScope.setSummary(themeDialog, "Tap to apply · Long press to inspect or delete", false, 14);
                // The "_new" id sits in the same option space as the theme ids that follow, so a
                // theme whose id is "_new" could not be told apart from this entry.
                DialogScope.addEntry(themeDialog, "_new", "Create new theme", "Clones the current theme with a new ID", null, null, false, 1016);
                final DialogScope dialogScope4 = themeDialog;
                dialogScope4.addDivider();
                final Iterator iterator3 = collection.iterator();
                while (iterator3.hasNext()) {
                    final ThemeEntry themeEntry = (ThemeEntry) iterator3.next();
                    // Reads the theme's current state value once, so the description reflects the
                    // state at the moment the dialog is built and does not follow later changes.
                    final ThemeValue themeValue = (ThemeValue) themeEntry.state.flow.getValue();
                    // The map may have no entry for a theme; a null result is shown as "unknown"
                    // further down.
                    final AllowedState allowedState = (AllowedState) map.get(themeEntry.themeId);
                    final String createdText = ThemeStore.formatter.format(Instant.ofEpochMilli(themeEntry.createdAt));
                    final StringBuilder sb = new StringBuilder();
                    final FontConfig fontConfig = themeValue.fonts;
                    final IconConfig iconConfig = themeValue.icons;
                    final FontRequest fontRequest = fontConfig.request;
                    final String fontName;
                    if (ReferenceUtils.areEqual(fontRequest, DefaultFontRequest.INSTANCE)) {
                        fontName = "System";
                    }
                    else if (ReferenceUtils.areEqual(fontRequest, SystemFontRequest.INSTANCE)) {
                        fontName = "Work Sans";
                    }
                    else if (ReferenceUtils.areEqual(fontRequest, FallbackFontRequest.INSTANCE)) {
                        fontName = "Josefin Sans (Pro)";
                    }
                    else if (fontRequest instanceof RemoteFontRequest) {
                        final StringBuilder sb2 = new StringBuilder();
                        final RemoteFont remoteFont = ((RemoteFontRequest) fontRequest).font;
                        final String family = remoteFont.family;
                        final String variant = remoteFont.variant;
                        sb2.append(family);
                        // The variant is appended unless it equals "regular". Family "Serif" with
                        // variant "italic" gives "Serif italic", while variant "regular" gives
                        // just "Serif".
                        if (!ReferenceUtils.areEqual(variant, "regular")) {
                            sb2.append(" " + variant);
                        }
                        fontName = sb2.toString();
                    }
                    else {
                        // Any font request subtype not handled above calls ExhaustiveGuard.fail();
                        // if that call returns, the whole builder returns null without finishing
                        // the list.
                        if (!(fontRequest instanceof CustomFontRequest)) {
                            ExhaustiveGuard.fail();
                            return null;
                        }
                        fontName = StringConcat.join("User: ", ((CustomFontRequest) fontRequest).name);
                    }
                    final IconPack pack = iconConfig.pack;
                    String packName;
                    if (pack instanceof SystemIconPack) {
                        packName = "System";
                    }
                    else if (pack instanceof AndroidIconPack) {
                        packName = ((AndroidIconPack) pack).label;
                        // When the pack has no label, the name falls back to the text after the
                        // last dot of the package name, with the full package name passed as the
                        // fallback. For example, "a.b.icons" becomes "icons".
                        if (packName == null) {
                            final String s4 = ((AndroidIconPack) pack).packageName;
                            packName = TextUtils2.substringAfterLast('.', s4, s4);
                        }
                    }
                    else {
                        if (!(pack instanceof AnyconsIconPack)) {
                            ExhaustiveGuard.fail();
                            return null;
                        }
                        final String s6 = ((AnyconsIconPack) pack).packageName;
                        IconStyle iconStyle = null;
                        // The package name of this pack type may encode an IconStyle. Only a
                        // SerializationException is swallowed, leaving the style null so the
                        // package-name fallback applies; any other exception propagates.
                        try {
                            iconStyle = IconStyle.parse(s6);
                        }
                        catch (final SerializationException ex) {}
                        if (iconStyle != null) {
                            packName = iconStyle.resolveName(themeStore.defaultPack);
                        }
                        else {
                            packName = TextUtils2.substringAfterLast('.', s6, s6);
                        }
                    }
                    // The shape enum name is lowercased with underscores turned into spaces, so
                    // ROUNDED_SQUARE is shown as "rounded square". Locale.ROOT keeps the casing
                    // independent of the device language.
                    final StringBuilder append = sb.append("Font: " + fontName).append(" · Pack: " + packName).append(" · Shape: " + iconConfig.shape.name().toLowerCase(Locale.ROOT).replace('_', ' ')).append(" · Wallpaper: " + themeValue.wallpaperName);
                    String allowedText;
                    if (allowedState instanceof AllowedYes) {
                        allowedText = "yes";
                    } else if (allowedState instanceof AllowedImported) {
                        allowedText = "no (is imported)";
                    } else if (allowedState instanceof AllowedPro) {
                        allowedText = "no (contains pro elements)";
                    } else {
                        // A null permission state reads as "unknown", but a non-null state of an
                        // unlisted subtype aborts the build as with the font and pack checks.
                        if (allowedState != null) {
                            ExhaustiveGuard.fail();
                            return null;
                        }
                        allowedText = "unknown";
                    }
                    final StringBuilder append2 = append.append(" · Allowed: " + allowedText).append('\n');
                    // Maps how the theme was created to readable text. Embedded and imported
                    // origins also append their key, and an unrecognised origin aborts the build.
                    final ThemeSource reason = themeEntry.reason;
                    final String reasonText;
                    if (ReferenceUtils.areEqual(reason, UserSource.USER)) {
                        reasonText = "User";
                    }
                    else if (ReferenceUtils.areEqual(reason, WallpaperChangeSource.WALLPAPER_CHANGE)) {
                        reasonText = "Wallpaper change";
                    }
                    else if (ReferenceUtils.areEqual(reason, MigrationSource.MIGRATION)) {
                        reasonText = "Initial migration";
                    }
                    else if (reason instanceof PredefinedSource) {
                        reasonText = StringConcat.join("From embedded theme ", ((PredefinedSource) reason).key);
                    }
                    else if (reason instanceof ImportedSource) {
                        reasonText = StringConcat.join("Imported from ", ((ImportedSource) reason).key);
                    }
                    else {
                        ExhaustiveGuard.fail();
                        return null;
                    }
                    // Gives the description two lines: font, pack, shape, wallpaper and
                    // permission, then a newline, then creation time and reason.
                    final String description = append2.append("Created: " + createdText + " · Reason: " + reasonText).toString();
                    final String themeId = themeEntry.themeId;
                    final ThemeIconLoader dialogActionLambda = new ThemeIconLoader(themeValue, null, 4);
                    // The theme id serves as both the option key and its label. The option is
                    // marked selected only when that id equals the current theme id passed in; the
                    // icon comes from ThemeIconLoader and the extra action holds the store, the
                    // entry and the full collection.
                    DialogScope.addOption(themeDialog,themeId,themeId,description,dialogActionLambda,null,new DialogActionLambda2(themeStore,themeEntry,collection,7),ReferenceUtils.areEqual(themeId,s3),false,null,null,912);
                }
                return UnitValue.INSTANCE;
            }
            // Advances a settle animation by one frame: it stores the new progress and the mapped
            // offset, then stops the animation when the raw step and the smoothed step disagree
            // too much.
            case 4: {
                final FloatState floatState = (FloatState) this.firstValue;
                final Smoother smoother = (Smoother) this.fourthValue;
                final FloatState floatState2 = (FloatState) this.secondValue;
                final SettleAnimation settleAnimation;
                settleAnimation = (SettleAnimation) p1;
                final float floatValue = ((Number) settleAnimation.progress.getValue()).floatValue();
                final float originalValue = floatState.value;
                // The smoother receives the raw change since the last frame, before floatState is
                // overwritten with the new progress below.
                final float smooth = smoother.smooth(floatValue - originalValue);
                floatState.value = ((Number) settleAnimation.progress.getValue()).floatValue();
                // The second state tracks the target's mapper applied to the current offset, kept
                // alongside progress on every frame.
                floatState2.value = ((Number) settleAnimation.target.mapper.map(settleAnimation.offset)).floatValue();
                // For example, if the previous value is 4, the new progress is 10 and the smoother
                // returns 5, then 6 − 5 = 1, which exceeds 0.5. The animation is marked inactive
                // and onStop runs, and the already-stored progress is kept.
                if (Math.abs(floatValue - originalValue - smooth) > 0.5f) {
                    settleAnimation.active.setValue(Boolean.FALSE);
                    settleAnimation.onStop.invoke();
                }

                return UnitValue.INSTANCE;
            }
            // Builds the built-in font chooser. The current font comes first with its resolved
            // spec, followed by every other font in list order.
            case 5: {
                final ValueEntry valueEntry = (ValueEntry) this.firstValue;
                final FontItem fontItem = (FontItem) this.fourthValue;
                final FontChooserDelegate fontChooserDelegate = (FontChooserDelegate) this.secondValue;
                final List list = (List) this.thirdValue;
                final DialogScope dialogScope;
                dialogScope = (DialogScope) p1;
                final DialogScope dialogScope2 = dialogScope;
                dialogScope2.setTitle(dialogScope2.context.getText(R.string.dialog_font_header_built_in_fonts), null);
                // The result tag and entry callback are set on the scope before items are added,
                // alongside the title.
                dialogScope.resultTag = "FONT_CHOOSER";
                dialogScope.entryCallback = valueEntry;
                if (fontItem != null) {
                    final StringBuilder label = FontChooserDelegate.label(fontItem.name);
                    final FontSpec fontSpec = ((FontConfigHost) fontChooserDelegate.host).fontSpec;
                    FontChooserDelegate.addFontItem(fontChooserDelegate, dialogScope, fontItem, label, null, FontSpec.resolve(fontSpec, 1), null, false, 36);
                }

                final Iterator iterator2 = list.iterator();

                while (iterator2.hasNext()) {
                    final FontItem item = (FontItem) iterator2.next();
                    final String name = item.name;
                    String name2;
                    if (fontItem != null) {
                        name2 = fontItem.name;
                    } else {
                        name2 = null;
                    }
                    // Skips the list entry whose name matches the current font, since that font
                    // was already added at the top and would otherwise appear twice.
                    if (ReferenceUtils.areEqual(name, name2)) {
                        continue;
                    }
                    FontChooserDelegate.addFontItem(fontChooserDelegate, dialogScope, item, FontChooserDelegate.label(item.name), null, item.description, null, false, 44);
                }

                // On dismiss, FontSelectAction receives the font that was current when the dialog
                // opened, together with the delegate.
                dialogScope.dismissListener = new FontSelectAction(0, fontItem, fontChooserDelegate);
                dialogScope.showCloseButton = true;
                return UnitValue.INSTANCE;
            }
            // Records a use of itemId in a preference store. Each group key holds a set of item
            // ids, COUNT_KEY holds the total number recorded, and LAST_KEY holds the most recent
            // id.
            case 6: {
                final UsageTracker usageTracker = (UsageTracker)this.firstValue;
                final String itemId = (String)this.fourthValue;
                final String groupName = (String)this.secondValue;
                final PreferenceKey groupKey;
                groupKey = (PreferenceKey)this.thirdValue;
                final ContinuationResult query;
                query = (ContinuationResult)p1;

                final Object zero = 0L;

                Object lastEntry = query.get(UsageTracker.LAST_KEY);
                // A missing last entry is treated as an empty string, so a first-ever call always
                // takes the recording branch below.
                if (lastEntry == null) lastEntry = "";

                // If the same item is recorded twice in a row, nothing is counted. The item is
                // only moved when its stored group name differs from groupName.
                if (((String) lastEntry).equals(itemId)) {
                    final PreferenceKey lookup = usageTracker.lookup(query, itemId);
                    if (lookup != null && !lookup.name.equals(groupName)) {
                        // Synchronizing on the tracker serializes this remove-then-add with the
                        // eviction block below and with any other code that locks the same object.
                        synchronized (usageTracker) {
                            usageTracker.remove(query, itemId);
                            Object history = query.get(groupKey);
                            if (history == null) {
                                history = new HashSet();
                            }
                            ((HashSet)(history = new HashSet((Collection)history))).add(itemId);
                            query.put(groupKey, history);
                        }
                    }
                }
                else {
                    Object countEntry = query.get(UsageTracker.COUNT_KEY);
                    if (countEntry == null) countEntry = zero;
                    long count = (Long)countEntry;

                    // At the limit, drop the smallest stored value before adding the new one.
                    if (count + 1L == 30L) {
                        synchronized (usageTracker) {
                            // The count is read again inside the lock because another thread may
                            // have changed it since the unlocked read above.
                            Object countEntry2 = query.get(UsageTracker.COUNT_KEY);
                            if (countEntry2 == null) countEntry2 = zero;

                            final long count2 = (Long)countEntry2;
                            String s8 = "";
                            Set set = new HashSet();
                            String s9 = null;

                            // Scans every set-valued entry for the lexicographically smallest id.
                            // The first id seen starts the search, and a later id replaces it only
                            // when the current minimum compares greater. With K1 = {"b","d"} and
                            // K2 = {"a"}, the result is "a" from K2.
                            for (final Map.Entry entry : (Set<Map.Entry>) query.asMap().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    final Set set2;
                                    set2 = (Set)entry.getValue();
                                    final Iterator iterator = set2.iterator();
                                    while (iterator.hasNext()) {
                                        final String value2 = (String)iterator.next();
                                        if (s9 != null) {
                                            if (s9.compareTo(value2) > 0) {
                                            }
                                            else {
                                                continue;
                                            }
                                        }
                                        s8 = ((PreferenceKey) entry.getKey()).name;
                                        s9 = value2;
                                        set = set2;
                                    }
                                }
                            }
                            final Set set3 = new HashSet((Collection)set);
                            set3.remove(s9);
                            // Writes a copy of the chosen set without the minimum id back under
                            // its key, then stores the decremented count so the increment below
                            // stays in step.
                            query.put(new PreferenceKey(s8), set3);
                            count = count2 - 1L;
                            query.put(UsageTracker.COUNT_KEY, count);
                        }
                    }
                    Object orHistory = query.get(groupKey);
                    if (orHistory == null) {
                        orHistory = new HashSet();
                    }
                    ((HashSet)(orHistory = new HashSet((Collection)orHistory))).add(itemId);
                    query.put(groupKey, orHistory);
                    query.put(UsageTracker.COUNT_KEY, count + 1L);
                    query.put(UsageTracker.LAST_KEY, itemId);
                }
                // Returns null rather than UnitValue.INSTANCE, unlike the other branches.
                return null;
            }
            // Advances a bounded settle animation. It applies the progress change to floatState
            // only when the bounds leave it unchanged, and stops the animation when the change is
            // clamped or the stop condition holds.
            case 7: {
                final FloatState floatState = (FloatState) this.firstValue;
                final FlingHelper flingHelper = (FlingHelper) this.fourthValue;
                final Bounds bounds = (Bounds) this.secondValue;
                final StopCondition stopCondition = (StopCondition) this.thirdValue;
                final SettleAnimation settleAnimation = (SettleAnimation) p1;
                final Unit t;
                t = UnitValue.INSTANCE;
                final MutableValue progress = settleAnimation.progress;
                final Factory onStop = settleAnimation.onStop;
                final MutableValue active = settleAnimation.active;
                final float n = ((Number)progress.getValue()).floatValue() - floatState.value;
                if (!FloatCompare.isZero(n)) {
                    // If limiting the step changes it, the animation stops without applying any
                    // part of the step. For example, with value 90, progress 105 and a limit of
                    // 10, the step is 15, the difference is 5, the animation stops and the value
                    // stays 90.
                    if (!FloatCompare.isZero(n - flingHelper.limit(bounds, n))) {
                        active.setValue(Boolean.FALSE);
                        onStop.invoke();
                        return t;
                    }
                    floatState.value += n;
                }

                // Tested after the step is applied, so the condition sees the updated value,
                // including when no movement happened.
                if ((Boolean) stopCondition.test(floatState.value)) {
                    active.setValue(Boolean.FALSE);
                    onStop.invoke();
                }
                return t;
            }
            // Shows a confirmation that an email was sent. The message is the address formatted
            // into the text resource, a blank line, then a notice.
            case 8: {
                final String buttonText = (String)this.firstValue;
                final String email = (String)this.fourthValue;
                final MailContext emailSender2;
                emailSender2 = (MailContext)this.secondValue;
                final Intent intent = (Intent)this.thirdValue;
                final DialogBuilder dialogBuilder;
                dialogBuilder = (DialogBuilder)p1;
                final Context context2 = dialogBuilder.context;
                dialogBuilder.setTitle(context2.getText(R.string.account_email_sent_dialog_title));
                DialogBuilder.setMessage(dialogBuilder, new StringBuilder().append(context2.getString(R.string.account_email_sent_dialog_text, (Object[])new String[] { email })).append("\n\n").append(context2.getText(R.string.account_email_sent_dialog_notice)), 6);

                // The positive button closes through its flag argument and runs a case-11
                // CaptureLambda holding the sender and the intent.
                DialogBuilder.setPositiveButton(dialogBuilder, buttonText, null, true, false, null, new CaptureLambda(emailSender2,intent,null,11), 58);
                return UnitValue.INSTANCE;
            }
            // Updates the regular and extended floating action buttons from a done-button payload.
            // The badge and description come from the argument, while visibility is decided from
            // the current value of the button state.
            case 9: {
                final FabState state = (FabState)this.firstValue;
                final ValueState buttonState = state.state;
                final FloatingActionButton fab = (FloatingActionButton)this.fourthValue;
                final CustomExtendedFab extendedFab = (CustomExtendedFab)this.secondValue;
                final HomeActivity activity = (HomeActivity)this.thirdValue;
                final DoneButton toolbarDonePayload;
                toolbarDonePayload = (DoneButton)p1;

                final Number badge;
                // A null payload clears both the badge and the content description on both
                // buttons.
                if (toolbarDonePayload != null) {
                    badge = toolbarDonePayload.badge;
                }
                else {
                    badge = null;
                }

                FabBadge fabBadge = null;
                if (badge != null) {
                    fabBadge = new FabBadge(activity, badge.intValue());
                }
                state.badge = fabBadge;

                CharSequence description;
                if (toolbarDonePayload != null) {
                    description = toolbarDonePayload.description;
                }
                else {
                    description = null;
                }

                fab.setContentDescription(description);
                extendedFab.setContentDescription(description);
                final CaptureLambda7 showOnAppearLambda = new CaptureLambda7(23, fab, state);
                final boolean shown = fab.isOrWillBeShown();
                final DoneButton toolbarDonePayload2 = (DoneButton)buttonState.getValue();
                // Kind 1 means the regular button should be visible; any other kind, or no current
                // state value, hides it.
                final boolean showFab = (toolbarDonePayload2 != null ? toolbarDonePayload2.kind : 0) == 1;
                // When the button is shown or about to be, it is hidden first. If it should be
                // visible, the ReadyAction passed to hide handles what follows once hiding
                // completes, so new content is not swapped in while it is on screen.
                if (shown) {
                    if (showFab) {
                        fab.hide(new ReadyAction(activity, state, showOnAppearLambda, 18));
                    }
                    else {
                        fab.hide();
                    }
                }
                else {
                    // When the button is already hidden, the content update runs right away before
                    // the show or hide call.
                    showOnAppearLambda.invoke();
                    if (showFab) {
                        fab.show();
                    }
                    else {
                        fab.hide();
                    }
                }
                final ProcessAction processAction = new ProcessAction(extendedFab, state, description, toolbarDonePayload, 1);
                final boolean expanded = extendedFab.expanded;
                final DoneButton toolbarDonePayload3 = (DoneButton)buttonState.getValue();
                final int kind;
                if (toolbarDonePayload3 != null) {
                    kind = toolbarDonePayload3.kind;
                }
                else {
                    kind = 0;
                }
                // Kinds 2 and 3 select the extended button; kind 0 or any other value collapses
                // it.
                final boolean showExtendedFab = kind == 3 || kind == 2;
                // When currently expanded, the button is collapsed to mode 1 first. If it should
                // expand again, ClickLambda carries the pending content update; otherwise the
                // update is never applied on this path.
                if (expanded) {
                    if (showExtendedFab) {
                        extendedFab.setMode(1, new ClickLambda(activity, state, processAction, extendedFab));
                        extendedFab.expanded = false;
                    }
                    else {
                        extendedFab.setMode(1, null);
                        extendedFab.expanded = false;
                    }
                }
                else {
                    // When collapsed, the content update is applied right away, then the button
                    // expands in mode 0 or stays collapsed in mode 1.
                    processAction.invoke();
                    if (showExtendedFab) {
                        extendedFab.setMode(0, null);
                        extendedFab.expanded = true;
                    }
                    else {
                        extendedFab.setMode(1, null);
                        extendedFab.expanded = false;
                    }
                }

                return UnitValue.INSTANCE;
            }
            // Passes changed text straight to the handler along with the delay provider and both
            // views, so the handler owns any debouncing and error display.
            case 10: {
                final TextChangeHandler handler = (TextChangeHandler)this.firstValue;
                final DelayProvider delayProvider = (DelayProvider)this.fourthValue;
                final TextInputLayout textInputLayout = (TextInputLayout)this.secondValue;
                final EditText editText = (EditText)this.thirdValue;
                final CharSequence charSequence = (CharSequence)p1;

                handler.onTextChanged(delayProvider, charSequence, textInputLayout, editText);
                return UnitValue.INSTANCE;
            }
            // Shows an error dialog chosen by the ordinal of the error kind, so reordering that
            // enum's constants changes which message appears.
            case 11: {
                final String title = (String)this.firstValue;
                final ErrorPresenter errorPresenter = (ErrorPresenter)this.fourthValue;
                final ErrorReporter errorReporter = (ErrorReporter)this.secondValue;
                final HttpException ex = (HttpException)this.thirdValue;
                final DialogBuilder dialogBuilder2;
                dialogBuilder2 = (DialogBuilder) p1;
                dialogBuilder2.setTitle(title);
                final Context context5 = dialogBuilder2.context;
                switch (errorPresenter.error.kind.ordinal()) {
                    case 5: {
                        // Ordinal 5 shows a "nothing processed" message with only an OK button.
                        DialogBuilder.setMessage(dialogBuilder2,context5.getText(R.string.analytics_request_data_nothing_processed), 6);
                        DialogBuilder.setPositiveButton(dialogBuilder2,context5.getText(R.string.button_okay), null, false, false, null, null, 126);
                        break;
                    }
                    case 4: {
                        DialogBuilder.setMessage(dialogBuilder2, context5.getText(R.string.analytics_request_clock_not_in_sync), 6);
                        final boolean b5 = false;
                        // Ordinal 4 shows a clock-out-of-sync message whose button runs a
                        // CaptureLambda6 built with 3 and 2, and the cancel button is cleared.
                        DialogBuilder.setPositiveButton(dialogBuilder2,context5.getText(R.string.analytics_request_open_clock_settings), null, b5, false, null, new CaptureLambda6(3, 2, null), 62);
                        dialogBuilder2.setCancelButton(null);
                        break;
                    }
                    default: {
                        ((ErrorCallback)errorReporter.callback).report(title, ex);
                        break;
                    }
                }
                return UnitValue.INSTANCE;
            }
            // Reached for index 12 and any other unmatched index. It builds a dialog for entering
            // fixed weather coordinates in two text fields.
            default: {
                final DataHolder dataHolder2 = (DataHolder)this.fourthValue;
                final LocationSource locationSource = (LocationSource)this.firstValue;
                final LocationCallback locationCallback = (LocationCallback)this.secondValue;
                final NumberFormat numberFormat = (NumberFormat)this.thirdValue;
                final DialogBuilder w;
                w = (DialogBuilder)p1;
                DialogBuilder.setHostTag(w, "weather_enter_coordinates");

                final Context context4 = w.context;
                w.setTitle(context4.getText(R.string.weather_location_fixed));
                w.tag = "WEATHER_LOCATION";
                // The pattern allows at most two fraction digits and drops trailing zeros, so
                // 12.3456 formats as "12.35" and 12.5 as "12.5".
                final DecimalFormat decimalFormat = new DecimalFormat("#.##");
                // Input is enabled on the builder before the content view is set, ahead of the two
                // text fields that the input lambda fills.
                DialogBuilder.enableInput(w);

                // The formatter, location source, callback, number format and holder are all
                // handed to the input lambda, which fills and reads both fields of the inflated
                // layout.
                w.setContentView(R.layout.dialog_content_double_text_input, new InputLambda(decimalFormat, locationSource, locationCallback, numberFormat, dataHolder2, 2));
                w.setMessageLink(context4.getText(R.string.enter_coordinates_note), "https://help.app.example/article/137-cannot-enter-weather-location");

                return UnitValue.INSTANCE;
            }
        }
    }

    /**
     * Holds the first captured value. Its type depends on caseIndex, and the constructor used
     * decides which argument ends up here.
     */
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object fourthValue;
    /**
     * Fixed at construction. It selects the branch in invoke, with 12 and any unmatched value
     * falling to the default branch.
     */
    public final int caseIndex;
}
