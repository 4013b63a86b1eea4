/*
 * Holds three captured values and an integer label, and its single invoke method switches on that
 * label to run one of many unrelated actions against the argument it receives. Most branches treat
 * the argument as a dialog builder (DialogScope or AlertDialogHost) and fill it with a title,
 * message, rows and buttons built from the captured values. Other branches relay scroll deltas,
 * lay out nodes, insert shortcut rows through a DAO, or map list entries to records. The fields
 * are final, so the captures never change after construction, but a captured DecodeResult carries
 * a mutable flag that branches 0 and 20 write. Which constructor was used decides which slot each
 * value lands in, so a branch's casts only match when that constructor and label were paired.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.SQLException;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.view.ContextThemeWrapper;

import dralalio.launcher.R;
import dralalio.launcher.backend.reward.model.RewardSummary;
import dralalio.launcher.backup.widgets.WidgetRestoreController;
import dralalio.launcher.categorization.CancelDownloadTask;
import dralalio.launcher.categorization.CategoriesDownloader;
import dralalio.launcher.icon.anycon_voting.AppVoteRecord;
import dralalio.launcher.shortcut.ShortcutCreationException;
import dralalio.launcher.text.FontChooserDelegate;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.text.RemoteFont;
import dralalio.launcher.theming.WallpaperTheme;
import dralalio.launcher.themes.ThemesActivity;
import dralalio.launcher.ui.PermissionUsageActivity;
import dralalio.launcher.weather.NoWeatherDataException;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.Format;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ninja.sesame.lib.bridge.v1.SesameShortcut;
import ninja.sesame.lib.bridge.v1.ShortcutAction;

// Shared callback: label selects which dialog or action runs with the three captured values.
public final class DialogActionLambda2 implements Action {
    /**
     * First captured value; its type depends on the label, for example a ValueHolder for label 0
     * or a FontChooserDelegate for labels 9 and 10.
     */
    public final Object firstCapture;
    /**
     * Second captured value, cast per branch; for label 2 it is the user's vote list and for label
     * 10 the list of custom font files.
     */
    public final Object secondCapture;
    /**
     * Third captured value; with the DecodeResult constructor this slot holds the flag, which is
     * where labels 0 and 20 read it from.
     */
    public final Object thirdCapture;
    /**
     * Selects the branch in invoke: 0 to 24 match explicit cases, and any other value reaches the
     * default widget-restore dialog.
     */
    public final int label;
    /**
     * Fixes the label to 6, the scroll-relay branch, and stores the state, consumer and event in
     * the first, second and third slots in that order.
     */
    public DialogActionLambda2(ScrollAnimationState state, ScrollTarget target, ScrollConsumer consumer, ScrollDispatch event) {
        label = 6;
        firstCapture = state;
        secondCapture = consumer;
        thirdCapture = event;
    }

    /**
     * Puts the DecodeResult flag in the third slot after the two other values, matching the
     * branches that cast their third capture to DecodeResult.
     */
    public DialogActionLambda2(DecodeResult flag, Object first, Object second, int label) {
        this.label = label;
        thirdCapture = flag;
        firstCapture = first;
        secondCapture = second;
    }

    /**
     * General form: stores the three values in order with the caller's label, leaving type
     * agreement between values and label to the caller.
     */
    public DialogActionLambda2(Object first, Object second, Object third, int label) {
        this.label = label;
        firstCapture = first;
        secondCapture = second;
        thirdCapture = third;
    }

    /**
     * Casts the captures and obj to the types the label expects and runs that branch; a non-null
     * value of the wrong type fails with ClassCastException at its cast. Most branches return
     * NoValue.INSTANCE, while 17, 18, 20 and 23 return computed values and some paths return null.
     */
    @Override
    public Object invoke(Object obj) {
        int label = this.label;
        int zero = 0;
        Object result = null;
        // Returned by every branch that only has side effects, so callers get a single shared
        // value for those branches.
        NoValue unit = NoValue.INSTANCE;
        Object third = thirdCapture;
        Object second = secondCapture;
        Object first = firstCapture;
        switch(label) {
            case 0: {
                ValueHolder holder = (ValueHolder) first;
                ValueMirror mirror = (ValueMirror) second;
                DecodeResult changed = (DecodeResult) third;
                ItemState itemState = (ItemState) obj;
                // Binds the item state to the holder's state first; the rest of the branch then
                // reads the target's value and compares it with its transformed form.
                StateBinder.bind(itemState, holder.state);
                Property target = itemState.target;
                Object newValue = ValueHolder.transform(holder, target.getValue());
                // Only a value that transform actually changes is written back: it goes to both
                // the holder state and the mirror, clears pending, requests invalidation and sets
                // the shared flag true. Equal values leave all of these untouched, and this branch
                // never resets the flag to false.
                if(!ObjectsUtil.areEqual(newValue, target.getValue())) {
                    holder.state.current.setValue(newValue);
                    mirror.current.setValue(newValue);
                    itemState.pending.setValue(Boolean.FALSE);
                    itemState.invalidator.invalidate();
                    changed.value = true;
                }
                return unit;
            }
            case 1: {
                PaddedNode node = (PaddedNode) first;
                LayoutBounds bounds = (LayoutBounds) second;
                Rect rect = (Rect) third;
                // Delegates layout of the node's content within the bounds' size and the rect,
                // passing 16 where label 3 passes 24 for an otherwise identical call.
                LayoutHelper.layout((LayoutHelper) obj, node.content, bounds.size, rect, 16);
                return unit;
            }
            case 2: {
                VotingController controller = (VotingController) first;
                List votes = (List) second;
                VotingNavigator navigator = (VotingNavigator) third;
                DialogScope dialogScope = (DialogScope) obj;
                Context context = dialogScope.context;
                // Builds the voting results dialog: titled, with a vote icon, cancelable and full
                // width, followed by a subtitle message before the stats rows.
                dialogScope.setTitle(context.getText(R.string.anycons_voting_title), null);
                dialogScope.icon = R.drawable.ic_ip_act_vote_sent;
                dialogScope.cancelable = true;
                dialogScope.fullWidth = true;
                DialogScope.addMessage(dialogScope, context.getText(R.string.voting_results_subtitle), false, 14);
                // One loader over controller and navigator backs the app list section, styled by
                // the controller's section style.
                VotedAppsLoader loader = new VotedAppsLoader(controller, navigator, null);
                AppListSections.add(dialogScope, new AppsSource(loader), controller.sectionStyle);
                // Formats with the default locale so digit grouping follows the user's settings;
                // for example 52638 is rendered as 52,638 in an English locale.
                Format numberFormat = NumberFormat.getNumberInstance(Locale.getDefault());
                Object totalKey = new Object();
                String totalVotes = numberFormat.format(Integer.valueOf(52638));
                CharSequence totalLabel = context.getText(R.string.voting_results_total_votes);
                VotingStatAction totalAction = new VotingStatAction(controller, navigator, null, 0);
                // Each stat row gets a fresh Object as its key, so no two rows share one; the
                // three rows differ only in their count, label and the last VotingStatAction
                // argument (0, 1 or 2).
                DialogScope.addItem(dialogScope, totalKey, totalVotes, totalLabel, totalAction, null, false, 880);
                DialogScope.addItem(dialogScope, new Object(), numberFormat.format(Integer.valueOf(12383)),
                        context.getText(R.string.voting_results_participants),
                        new VotingStatAction(controller, navigator, null, 1), null, false, 880);
                DialogScope.addItem(dialogScope, new Object(), numberFormat.format(Integer.valueOf(101)),
                        context.getText(R.string.voting_results_added_icons),
                        new VotingStatAction(controller, navigator, null, 2), null, false, 880);
                // User votes appear only when the list is non-empty; each vote then goes to
                // exactly one of two lists, depending on whether its appId is a key of
                // AnyconIcons.byAppId.
                if(!votes.isEmpty()) {
                    ArrayList addedVotes = new ArrayList<>();
                    ArrayList pendingVotes = new ArrayList<>();
                    for(Object vote : votes) {
                        AppVoteRecord record = (AppVoteRecord) vote;
                        if(AnyconIcons.byAppId.containsKey(record.appId)) {
                            addedVotes.add(vote);
                            continue;
                        }
                        pendingVotes.add(vote);
                    }

                    // The added-icons header is written even when no vote ended up in addedVotes,
                    // so the section can be a header with no rows.
                    DialogScope.addMessage(dialogScope, context.getText(R.string.voting_results_user_votes_added_icons), false, 14);
                    int size = addedVotes.size();
                    int index = 0;
                    while(index < size) {
                        Object vote = addedVotes.get(index);
                        index++;
                        AppVoteRecord record = (AppVoteRecord) vote;
                        // Each added vote becomes a row showing its label, with a DialogTask of
                        // kind 9 that carries the controller, navigator and that record.
                        DialogScope.addItem(dialogScope, new Object(), record.label, null,
                                new DialogTask(controller, navigator, record, null, 9), null, false, 884);
                    }

                    // Pending votes are joined with the localized comma separator, each mapped
                    // through TextMapper(19), and the joined text fills the single format argument
                    // of the not-added message. That message is added whenever votes was
                    // non-empty, even if every vote was added and the joined text is empty.
                    Object[] formatArgs = {CollectionUtils.joinToString(pendingVotes,
                            context.getText(R.string.concatenation_comma_standalone), null, null,
                            new TextMapper(19), 30)};
                    DialogScope.addMessage(dialogScope,
                            String.format(context.getString(R.string.voting_results_user_votes_not_added_icons),
                            Arrays.copyOf(formatArgs, 1)), false, 14);
                }

                // A plain confirm button comes first, then a primary learn-more button whose click
                // is handled by LinkAction(3, 0, null).
                DialogScope.addButton(dialogScope, context.getText(R.string.button_great), null, null, 14);
                DialogScope.addPrimaryButton(dialogScope, context.getText(R.string.button_learn_more),
                        new LinkAction(3, 0, null), 2);
                return unit;
            }
            case 3: {
                InsetNode node = (InsetNode) first;
                LayoutBounds bounds = (LayoutBounds) second;
                Rect rect = (Rect) third;
                // Same layout call as label 1, but for an InsetNode and with 24 as the last
                // argument instead of 16.
                LayoutHelper.layout((LayoutHelper) obj, node.content, bounds.size, rect, 24);
                return unit;
            }
            case 4: {
                WeatherCard card = (WeatherCard) first;
                NoWeatherDataException error = (NoWeatherDataException) second;
                String source = (String) third;
                ((ErrorCallback) card.listener).onError(source, error);
                return unit;
            }
            case 5: {
                FeatureIntro intro = (FeatureIntro) first;
                Action onLearnMore = (Action) second;
                Action onDismiss = (Action) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Every text and animation detail comes from the FeatureIntro, so this one branch
                // serves any intro; only the two caller actions vary between uses.
                int titleRes = intro.titleRes;
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getText(titleRes));
                AlertDialogHost.setMessage(alertDialogHost, context.getText(intro.messageRes), 6);
                int animationRes = intro.animationRes;
                boolean looping = intro.looping;
                boolean autoPlay = intro.autoPlay;
                Action onPlay = intro.onPlay;
                // The animation resource, looping and autoplay flags and the play callback all go
                // into the content binder for the shared animation layout.
                alertDialogHost.setContentView(R.layout.dialog_content_animation,
                        new AnimationContent(looping, autoPlay, onPlay, animationRes));
                // The learn-more action is wrapped with the intro in a ButtonTask of kind 2, and
                // the dismiss action with the intro in an EmailAction of kind 1, so each callback
                // receives the intro as well.
                AlertDialogHost.setPositiveButton(alertDialogHost, context.getText(R.string.button_learn_more), null,
                        false, false, null, new ButtonTask(intro, onLearnMore, null, 2), 62);
                AlertDialogHost.setNegativeButton(alertDialogHost, context.getText(R.string.button_dismiss), false,
                        new EmailAction(onDismiss, intro, null, 1), 6);
                return unit;
            }
            case 6: {
                ScrollAnimationState state = (ScrollAnimationState) first;
                ScrollConsumer consumer = (ScrollConsumer) second;
                ScrollDispatch event = (ScrollDispatch) third;
                // obj is the raw scroll delta boxed as a Float; unboxing a null here would throw
                // NullPointerException.
                float delta = (Float) obj;
                float direction;
                // The sign flips the delta when the animation does not run forward, and the
                // consumed amount is multiplied by the same sign afterward, so delta and consumed
                // are compared in the same sense.
                if(state.forwardDirection) {
                    direction = 1.0F;
                }
                else {
                    direction = -1.0F;
                }

                float scaled = direction * delta;
                ScrollLogic logic = state.logic;
                // Converts the scaled delta to the logic's offset form, reversing it when the
                // logic requires, then dispatches it through the event's logic and scope and
                // converts what was consumed back to a float with the same reversal.
                long offset = logic.reverseIfNeeded(logic.toOffset(scaled));
                ScrollLogic eventLogic = event.logic;
                float consumed = logic.toFloat(logic.reverseIfNeeded(eventLogic.dispatchScroll(eventLogic.scope,
                        offset, 1))) * direction;
                // Cancels the consumer when less than the full delta was consumed, by magnitude.
                // Example: delta 10 with forwardDirection false gives scaled -10; if dispatch
                // yields -4, consumed is -4 times -1, which is 4, and 4 < 10 cancels with a
                // message naming both numbers.
                if(Math.abs(consumed) < Math.abs(delta)) {
                    consumer.cancel(LinearSource.cancellation("Scroll animation cancelled because scroll was not consumed ("
                            + consumed + " < " + delta + ")", null));
                }

                return unit;
            }
            case 7: {
                SelectionController controller = (SelectionController) first;
                SelectionTarget target = (SelectionTarget) second;
                Collection items = (Collection) third;
                // Launches CollectionTask on the controller's scope and does not wait for it; the
                // branch breaks out of the switch, so invoke returns Boolean.TRUE instead of the
                // unit value.
                CoroutineLauncher.launch(controller.scope, null, 0,
                        new CollectionTask(controller, target, items, null, 16), 3);
                break;
            }
            case 8: {
                CharSequence message = (CharSequence) first;
                DeferredLoad load = (DeferredLoad) second;
                CategoriesDownloader downloader = (CategoriesDownloader) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Builds a download dialog with the caller's message and a default positive
                // button; close is suppressed, animation is turned off, and the cancel button
                // hands the load and the downloader to CancelDownloadTask.
                alertDialogHost.setTitle(alertDialogHost.context.getText(R.string.downloading_anycon_categories_title));
                AlertDialogHost.setMessage(alertDialogHost, message, 6);
                AlertDialogHost.setDefaultPositive(alertDialogHost);
                alertDialogHost.suppressClose();
                alertDialogHost.animated = false;
                alertDialogHost.setCancelButton(new CancelDownloadTask(load, downloader, null));
                return unit;
            }
            case 9: {
                FontChooserDelegate delegate = (FontChooserDelegate) first;
                String fontName = (String) second;
                File fontFile = (File) third;
                // Posts a ResumableStep of kind 5 carrying the font name and file to the
                // delegate's scope, then breaks so invoke returns Boolean.TRUE.
                ValueSource.post(delegate.scope, new ResumableStep(5, fontName, fontFile));
                break;
            }
            case 10: {
                FontChooserDelegate delegate = (FontChooserDelegate) first;
                List fontFiles = (List) second;
                ColorModeProvider colorModeProvider = (ColorModeProvider) third;
                // Both arrays receive a primary-font label and a family name below, each forming
                // the colon-joined description of one built-in font.
                Object[] josefinArgs = new Object[2];
                Object[] nunitoArgs = new Object[2];
                DialogScope dialogScope = (DialogScope) obj;
                dialogScope.setTitle(dialogScope.context.getText(R.string.pref_font), null);
                // The FONT_CHOOSER key identifies this dialog; the built-in fonts section is added
                // under its header first.
                dialogScope.key = "FONT_CHOOSER";
                Context context = dialogScope.context;
                DialogScope.addHeader(dialogScope, context.getText(R.string.dialog_font_header_built_in_fonts));
                // Built-in options are added in a fixed order: a default option with a Nunito Sans
                // preview (FontSelection 2), one with a Josefin Sans preview and description
                // (FontSelection 3), and the system typeface (FontSelection 0), which has no
                // description.
                FontSelection defaultFont = new FontSelection(2);
                CharSequence defaultName = context.getText(R.string.font_name_default_v2);
                nunitoArgs[0] = context.getString(R.string.font_primary_font);
                nunitoArgs[1] = context.getString(R.string.font_nunito_sans_name);
                String defaultDescription = context.getString(R.string.concatenation_colon, nunitoArgs);
                // Preview typefaces are loaded with the delegate host's context rather than the
                // dialog's themed context.
                Context fontContext = delegate.host.context;
                Typeface nunitoTypeface = FontLoaderHelper.load(fontContext, R.font.nunito_sans_semibold);
                FontPreview nunitoPreview = new FontPreview(nunitoTypeface);
                FontChooserDelegate.addFontOption(delegate, dialogScope, defaultFont, defaultName,
                        defaultDescription, nunitoPreview, null, false, 104);
                FontSelection josefinFont = new FontSelection(3);
                CharSequence josefinName = context.getText(R.string.font_family_niagara_pro);
                josefinArgs[0] = context.getString(R.string.font_primary_font);
                josefinArgs[1] = context.getString(R.string.font_josefin_sans_name);
                String josefinDescription = context.getString(R.string.concatenation_colon, josefinArgs);
                Typeface josefinTypeface = FontLoaderHelper.load(fontContext, R.font.josefin_sans);
                FontChooserDelegate.addFontOption(delegate, dialogScope, josefinFont, josefinName,
                        josefinDescription, new FontPreview(josefinTypeface), null, true, 40);
                FontSelection systemFont = new FontSelection(0);
                CharSequence systemName = context.getText(R.string.font_name_system);
                Typeface systemTypeface = Typeface.DEFAULT;
                FontChooserDelegate.addFontOption(delegate, dialogScope, systemFont, systemName, null,
                        new FontPreview(systemTypeface), null, false, 108);
                FontSettings settings = (FontSettings) delegate.settings;
                SharedPreferences prefs = settings.prefs;
                RemoteFontOption remoteOption;
                // A remote option exists only when fontType is 4, the remote font id preference is
                // set, and TypefaceLoader yields a non-null font for that id. A missing id goes to
                // Failures2.throwIllegalState and the branch returns null, while an unresolvable
                // font simply leaves no remote row.
                if(settings.fontType() == 4) {
                    String remoteFontId = prefs.getString("dralalio.launcher.key.REMOTE_FONT_ID", null);
                    if(remoteFontId == null) {
                        Failures2.throwIllegalState("Required value was null.");
                        return result;
                    }

                    RemoteFont font = (RemoteFont) TypefaceLoader.getOrNull(RemoteFont.Companion.fromId(remoteFontId));
                    if(font != null) {
                        FontStyleSpec style = settings.remoteFontStyle;
                        FontPreview remotePreview = FontStyleSpec.toPreview(style, 1);
                        remoteOption = new RemoteFontOption(font, remotePreview);
                    }
                    else {
                        remoteOption = null;
                    }
                }
                else {
                    remoteOption = null;
                }

                // The remote row uses the stored remote font name and the preview built from the
                // saved remote style.
                if(remoteOption != null) {
                    String remoteName = settings.remoteFontName();
                    FontPreview remotePreview = remoteOption.preview;
                    FontChooserDelegate.addFontOption(delegate, dialogScope, remoteOption, remoteName, null,
                            remotePreview, null, false, 44);
                }

                CharSequence seeAllText = context.getText(R.string.button_see_all);
                EntryIcon seeAllIcon = new EntryIcon(R.drawable.ic_ip_act_expand_more, null);
                // A see-all entry always closes the built-in section, whether or not a remote row
                // was added.
                DialogScope.addEntry(dialogScope, SeeAllFontsEntry.INSTANCE, seeAllText, seeAllIcon);
                DialogScope.addHeader(dialogScope, context.getText(R.string.dialog_font_header_your_fonts));
                // The stored custom file name is matched against the files only when fontType is
                // 1, and the first file whose name equals it becomes customFont; with any other
                // type customFont stays null even if a name is stored.
                String customFontName = prefs.getString("dralalio.launcher.key.CUSTOM_FONT_FILE_NAME", null);
                File customFont = null;
                if(settings.fontType() == 1) {
                    for(Object candidate : fontFiles) {
                        if(ObjectsUtil.areEqual(((File) candidate).getName(), customFontName)) {
                            customFont = (File) candidate;
                            break;
                        }
                    }
                }

                // The active custom font is added at the top of the your-fonts section before any
                // other file.
                if(customFont != null) {
                    delegate.addCurrentCustomFont(dialogScope);
                }

                // When a custom font is active it is filtered out of the list by equality and the
                // rest are sorted with FileOrder(22); otherwise fontFiles keeps the caller's order
                // and is not sorted.
                if(customFont != null) {
                    ArrayList otherFiles = new ArrayList<>();
                    Iterator fileIterator = fontFiles.iterator();
                    while(fileIterator.hasNext()) {
                        Object candidate = fileIterator.next();
                        if(!ObjectsUtil.areEqual((File) candidate, customFont)) {
                            otherFiles.add(candidate);
                        }
                    }

                    fontFiles = CollectionUtils.sortedWith(otherFiles, new FileOrder(22));
                }

                List remainingFiles = fontFiles;
                if(!remainingFiles.isEmpty()) {
                    // One slot is taken by the active custom font.
                    int visibleCount = 2 - (customFont != null ? 1 : zero);
                    // At most two files show in this section counting the active one: with an
                    // active custom font visibleCount is 1, so three remaining files show one row
                    // and add a see-all entry because 3 > 1; without one, two of three show and
                    // see-all still appears.
                    Iterator visibleIterator = CollectionUtils.take(remainingFiles, visibleCount).iterator();
                    while(visibleIterator.hasNext()) {
                        delegate.addFontFile(dialogScope, (File) visibleIterator.next());
                    }

                    if(remainingFiles.size() > visibleCount) {
                        CharSequence seeAllFilesText = context.getText(R.string.button_see_all);
                        EntryIcon seeAllFilesIcon = new EntryIcon(R.drawable.ic_ip_act_expand_more, null);
                        DialogScope.addEntry(dialogScope, SeeAllCustomFontsEntry.INSTANCE, seeAllFilesText,
                                seeAllFilesIcon);
                    }
                }

                // The add-font setting row is added whether or not any custom files exist.
                CharSequence addFontText = context.getText(R.string.dialog_font_add_font);
                DialogIcon addFontIcon = dialogScope.iconFor(R.drawable.ic_ip_act_add);
                DialogScope.addSetting(dialogScope, ButtonType.INSTANCE, addFontText, null, addFontIcon, null, 500);
                dialogScope.build();
                CharSequence scalingTitle = context.getText(R.string.dialog_font_scaling_title);
                float fontScale = settings.fontScale();
                Iterator scaleIterator = FontScale.all.iterator();
                // If FontScale.all is empty the branch skips every later row and the adapter and
                // goes to CollectionErrors.noSuchElement(), leaving result null; the rest runs
                // only when at least one scale exists.
                if(scaleIterator.hasNext()) {
                    // Pick the predefined scale closest to the current one.
                    Object closest = scaleIterator.next();
                    if(scaleIterator.hasNext()) {
                        // Ties keep the earlier scale because closest moves only when its distance
                        // is strictly larger. Example: scales 0.5, 1.0 and 1.5 with fontScale 1.25
                        // give distances 0.75, 0.25 and 0.25, so 1.0 is chosen.
                        float closestDistance = Math.abs(((FontScale) closest).factor - fontScale);
                        do {
                            Object candidate = scaleIterator.next();
                            float distance = Math.abs(((FontScale) candidate).factor - fontScale);
                            if(Float.compare(closestDistance, distance) > 0) {
                                closest = candidate;
                                closestDistance = distance;
                            }
                        }
                        while(scaleIterator.hasNext());
                    }

                    CharSequence scaleLabel = context.getText(((FontScale) closest).labelRes);
                    DialogIcon scaleIcon = dialogScope.iconFor(R.drawable.ic_ip_act_scale);
                    DialogScope.addSetting(dialogScope, FontScalingEntry.INSTANCE, scalingTitle, scaleLabel,
                            scaleIcon, null, 496);
                    CharSequence colorModeTitle = context.getText(R.string.pref_on_wallpaper_color_mode);
                    // The current color mode is read from the provider as a Number and taken as an
                    // int to choose its label.
                    int colorMode = ((Number) colorModeProvider.colorMode.get()).intValue();
                    ColorModeLabels labels = (ColorModeLabels) delegate.colorModes;
                    Context labelContext = labels.context;
                    CharSequence modeLabel = labels.labelFor(colorMode);
                    // For color mode 0 the summary joins the mode label and the dark or light text
                    // label with a middle dot, picking dark when the wallpaper theme's darkText is
                    // set; any other mode shows only its label.
                    CharSequence colorModeSummary = colorMode == 0
                            ? labelContext.getString(R.string.concatenation_middot, modeLabel,
                            labelContext.getString(((WallpaperTheme) labels.theme).darkText
                            ? R.string.text_color_dark : R.string.text_color_light)) : modeLabel;
                    DialogIcon colorModeIcon = dialogScope.iconFor(R.drawable.ic_ip_cat_painting);
                    DialogScope.addSetting(dialogScope, ColorModeEntry.INSTANCE, colorModeTitle, colorModeSummary,
                            colorModeIcon, null, 496);
                    // The selected option prefers the remote font, then the active custom font,
                    // then a FontSelection built from the stored fontType, so the dialog opens on
                    // the first of these that applies.
                    FontOption selected;
                    if(remoteOption != null) {
                        selected = remoteOption;
                    }
                    else if(customFont != null) {
                        selected = CustomFontOption.INSTANCE;
                    }
                    else {
                        int fontType = settings.fontType();
                        selected = new FontSelection(fontType);
                    }

                    dialogScope.setContent(selected);
                    // The adapter receives every piece computed above, including the filtered and
                    // sorted file list, so selections act on the same data the rows were built
                    // from.
                    dialogScope.adapter = new FontSelectionHandler(delegate, selected, customFont, remainingFiles,
                            colorModeProvider, remoteOption);
                    // The dialog is marked dirty, and only this successful path sets result to the
                    // unit value.
                    dialogScope.dirty = true;
                    result = unit;
                }
                else {
                    CollectionErrors.noSuchElement();
                }

                return result;
            }
            case 11: {
                // The title's single format argument is the account's display name.
                Object[] titleArgs = new Object[1];
                UserAccount account = (UserAccount) first;
                String purchaseId = (String) second;
                AccountController controller = (AccountController) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                Context context = alertDialogHost.context;
                titleArgs[0] = account.displayName;
                alertDialogHost.setTitle(context.getString(R.string.account_signed_in_as, titleArgs));
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(context.getText(R.string.account_link_purchase_explanation));
                // A manage-purchase link, backed by a ResumableStep of kind 21 holding the dialog
                // and the purchase id, is appended after a space only when purchaseId is non-null;
                // otherwise the message holds just the explanation.
                if(purchaseId != null) {
                    builder.append(' ');
                    ResumableStep resumableStep = new ResumableStep(21, alertDialogHost, purchaseId);
                    ClickSpan span = new ClickSpan(1, resumableStep);
                    builder.append(context.getText(R.string.purchase_manage), span, 0);
                }

                AlertDialogHost.setMessage(alertDialogHost, builder, 4);
                CharSequence okText = context.getText(R.string.button_okay);
                // The okay button is added with no click action, while sign-out runs a SignOutTask
                // of kind 1 on the controller.
                AlertDialogHost.setPositiveButton(alertDialogHost, okText, null, false, false, null, null, 126);
                AlertDialogHost.setNegativeButton(alertDialogHost, context.getText(R.string.account_sign_out), false,
                        new SignOutTask(controller, null, 1), 6);
                return unit;
            }
            case 12: {
                AccountController controller = (AccountController) first;
                String userId = (String) second;
                String authToken = (String) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Tags the dialog SIGN_IN and titles it as loading while a DialogTask of kind 10
                // runs with the user id and token; suppressClose is called after the launch.
                alertDialogHost.tag = "SIGN_IN";
                alertDialogHost.setTitle(alertDialogHost.context.getText(R.string.loading));
                alertDialogHost.launch(new DialogTask(controller, userId, authToken, null, 10));
                alertDialogHost.suppressClose();
                return unit;
            }
            case 13: {
                ShortcutPreview preview = (ShortcutPreview) first;
                PermissionExplainer explainer = (PermissionExplainer) second;
                String permission = (String) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Names this dialog permission_denied before filling it.
                AlertDialogHost.setName(alertDialogHost, "permission_denied");
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getText(R.string.dialog_permission_required_title));
                Drawable icon = preview.icon;
                CharSequence shortcutLabel = preview.label;
                // The preview, the explanation and the tutorial are added only when the shortcut
                // preview has an icon; without one the dialog holds just its title and the two
                // buttons.
                if(icon != null) {
                    PermissionIconLoader iconLoader = new PermissionIconLoader(icon, explainer, null, 15);
                    alertDialogHost.setContentView(R.layout.dialog_content_shortcut_preview,
                            new PreviewBinder(23, iconLoader, shortcutLabel));
                    // The three-step tutorial is filled with the change-settings button label, the
                    // permissions label and the shortcut's label, and the result becomes the
                    // single argument of the allow-permission text.
                    Object[] tutorialArgs = {TextFormatter.format(context, R.string.three_steps_tutorial,
                            context.getText(R.string.button_change_settings), context.getText(R.string.permissions),
                            shortcutLabel)};
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    // The message reads as the explainer's text for this permission, a line break,
                    // then the tutorial.
                    builder.append(explainer.explain(permission));
                    ObjectsUtil.appendLineBreak(builder);
                    builder.append(TextFormatter.format(context, R.string.allow_permission_tutorial_text, tutorialArgs));
                    AlertDialogHost.setMessage(alertDialogHost, builder, 6);
                }

                CharSequence settingsText = context.getText(R.string.button_change_settings);
                // The change-settings button is added with no click action here, followed by the
                // default negative button.
                AlertDialogHost.setPositiveButton(alertDialogHost, settingsText, null, false, false, null, null, 126);
                AlertDialogHost.setDefaultNegative(alertDialogHost);
                return unit;
            }
            case 14: {
                // The first capture fills the title's format argument, the second is the message,
                // and the third is the activity that the dismiss listener receives.
                Object[] titleArgs = {(CharSequence) first};
                CharSequence message = (CharSequence) second;
                PermissionUsageActivity activity = (PermissionUsageActivity) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                int usageCount = PermissionUsageActivity.usageCount;
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getString(R.string.dialog_feature_and_privacy_title, titleArgs));
                AlertDialogHost.setIcon(alertDialogHost, R.drawable.ic_ip_act_shield, 6);
                AlertDialogHost.setMessage(alertDialogHost, message, 4);
                CharSequence okText = context.getText(R.string.button_okay);
                ErrorAction okAction = new ErrorAction(3, 5, null);
                AlertDialogHost.setPositiveButton(alertDialogHost, okText, null, false, false, null, okAction, 62);
                // DismissListener of kind 3 is attached with the activity, so it runs when the
                // dialog is dismissed.
                alertDialogHost.setOnDismiss(new DismissListener(3, activity));
                return unit;
            }
            case 15: {
                // Both flags are read once here to set the initial switch states, and each switch
                // writes back through its own FlagSetter (kind 0 for the optional flag, 1 for
                // analytics).
                DecodeResult optionalFlag = (DecodeResult) third;
                DecodeResult analyticsFlag = (DecodeResult) first;
                PrivacySettings privacySettings = (PrivacySettings) second;
                DialogScope dialogScope = (DialogScope) obj;
                Context context = dialogScope.context;
                dialogScope.setTitle(context.getText(R.string.pref_privacy_settings), null);
                dialogScope.icon = R.drawable.ic_ip_act_lock;
                dialogScope.cancelable = true;
                dialogScope.showCloseButton = false;
                DialogScope.addMessage(dialogScope, context.getText(R.string.privacy_settings_dialog_message), false, 14);
                boolean optionalEnabled = optionalFlag.value;
                FlagSetter optionalSetter = new FlagSetter(optionalFlag, 0);
                PrivacyOptions.addSwitch(dialogScope, optionalEnabled, optionalSetter);
                boolean analyticsEnabled = analyticsFlag.value;
                FlagSetter analyticsSetter = new FlagSetter(analyticsFlag, 1);
                // The analytics switch is bound to the dralalio.launcher.key.ANALYTICS key and
                // reports changes through a ToggleHandler wrapping its setter.
                DialogScope.addSwitch(dialogScope, "dralalio.launcher.key.ANALYTICS",
                        context.getText(R.string.privacy_functional_analytics_title),
                        context.getText(R.string.privacy_functional_analytics_description), null,
                        new ToggleHandler(0, analyticsSetter), analyticsEnabled, 424);
                // Consent items come from the settings' consent options and are added after both
                // switches.
                PrivacyOptions.addConsentItems(dialogScope, privacySettings.consentOptions, false);
                // Accept-all and refuse each hand privacySettings to a ConsentTask with 0 or 1,
                // while the primary save button passes privacySettings together with both flags.
                DialogScope.addButton(dialogScope, context.getText(R.string.button_accept_all), null,
                        new ConsentTask(privacySettings, null, 0), 6);
                DialogScope.addButton(dialogScope, context.getText(R.string.button_refuse), null,
                        new ConsentTask(privacySettings, null, 1), 6);
                DialogScope.addPrimaryButton(dialogScope, context.getText(R.string.button_save_preferences),
                        new ButtonTask(privacySettings, optionalFlag, analyticsFlag, null), 2);
                return unit;
            }
            case 16: {
                InviteController controller = (InviteController) first;
                UserAccount account = (UserAccount) second;
                RewardSummary summary = (RewardSummary) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Titles the dialog with the invite confirmation text and launches a DialogTask of
                // kind 13 with the controller, account and reward summary.
                alertDialogHost.setTitle(alertDialogHost.context.getText(R.string.invite_gift_dialog_confirm));
                alertDialogHost.launch(new DialogTask(controller, account, summary, null, 13));
                return unit;
            }
            case 17: {
                ShortcutListener listener = (ShortcutListener) first;
                SesameShortcut shortcut = (SesameShortcut) second;
                ShortcutAction action = (ShortcutAction) third;
                EntityDao dao = (EntityDao) obj;
                // A fresh ShortcutInfoEntity from the provider builds the row for this shortcut
                // and action, and the DAO insert result is returned; an SQLException is rethrown
                // wrapped in a ShortcutCreationException.
                ShortcutInfoEntity shortcutInfoEntity = listener.factoryProvider.get();
                try {
                    return dao.insert(ShortcutInfoEntity.createShortcut(shortcutInfoEntity, shortcut, action));
                }
                catch(SQLException e) {
                    throw new ShortcutCreationException(null, e, 1);
                }
            }
            case 18: {
                ShortcutListener listener = (ShortcutListener) first;
                String shortcutId = (String) second;
                Uri uri = (Uri) third;
                EntityDao dao = (EntityDao) obj;
                ShortcutInfoEntity shortcutInfoEntity = listener.factoryProvider.get();
                IconStore iconStore = shortcutInfoEntity.iconStore;
                // Resolves the activities that would handle a VIEW intent for the uri and takes
                // the first match's package; with no match, or no activity info, the package falls
                // back to an empty string.
                Intent intent = new Intent("android.intent.action.VIEW").setData(uri);
                ResolveInfo info = (ResolveInfo) CollectionUtils.firstOrNull(PackageQueries.queryActivities(
                        shortcutInfoEntity.context.getPackageManager(), intent, 2));
                ActivityInfo activityInfo;
                if(info != null) {
                    activityInfo = info.activityInfo;
                }
                else {
                    activityInfo = null;
                }

                String uriString = uri.toString();
                String packageName;
                if(activityInfo != null) {
                    packageName = activityInfo.packageName;
                }
                else {
                    packageName = null;
                }

                String targetPackage = packageName == null ? "" : packageName;
                // The profile serial comes from the entity's profile host, and the icon and icon
                // key are both looked up by the shortcut id.
                long profileSerial = ((ProfileHost) shortcutInfoEntity.profile).serial;
                ShortcutIconStore shortcutIconStore = (ShortcutIconStore) iconStore;
                ShortcutIcon icon = shortcutIconStore.iconFor(shortcutId);
                String iconKey = shortcutIconStore.iconKeyFor(shortcutId);
                long currentTimeMillis = System.currentTimeMillis();
                // The creation time is the current wall-clock time in milliseconds; the uri string
                // is stored alongside the resolved package.
                ShortcutEntity entity = new ShortcutEntity(targetPackage, "", profileSerial, uriString, "", "",
                        shortcutId, icon, iconKey, 2, null, currentTimeMillis, 4, 0, 0, null, null, 0, 3805440);
                // Insert failures are logged and the branch returns null, unlike label 17, which
                // rethrows.
                try {
                    result = dao.insert(entity);
                }
                catch(SQLException e) {
                    ErrorLogger.log(e);
                }

                return result;
            }
            case 19: {
                TermsDialog terms = (TermsDialog) first;
                TermsUpdate update = (TermsUpdate) second;
                String valuesUrl = (String) third;
                DialogScope dialogScope = (DialogScope) obj;
                // Builds the new-terms dialog: full width, no close button, titled, with a file
                // icon, and cancelable.
                dialogScope.fullWidth = true;
                dialogScope.showCloseButton = false;
                ContextThemeWrapper context = dialogScope.context;
                dialogScope.setTitle(context.getText(R.string.accept_new_terms_dialog_values_hint_title), null);
                dialogScope.icon = R.drawable.ic_ip_act_file;
                dialogScope.cancelable = true;
                DateTimeFormatter formatter = terms.dateFormatter;
                DateParser parser = terms.dateParser;
                // The effective day starts as the update's epoch day and is replaced by the parsed
                // string date only when that string is present and parser returns a non-null
                // value.
                long epochDay = update.effectiveEpochDay;
                String effectiveDate = update.effectiveDate;
                if(effectiveDate != null) {
                    Long parsed = parser.parseEpochDay(effectiveDate);
                    if(parsed != null) {
                        epochDay = parsed;
                    }
                }

                DialogScope.addMessage(dialogScope, context.getString(R.string.accept_new_terms_dialog_message_v2,
                        formatter.format(LocalDate.ofEpochDay(epochDay))), false, 14);
                // With a values URL the hint row gets a styled subtitle and opens that URL through
                // UrlAction; without one it shows the plain description and has no click action.
                if(valuesUrl != null) {
                    DialogScope.addItem(dialogScope, new Object(),
                            context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                            DialogScope.buildSubtitle(dialogScope,
                            context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3), null, 6),
                            dialogScope.iconFor(R.drawable.ic_ip_act_shield), new UrlAction(valuesUrl, 3), false, 976);
                }
                else {
                    DialogScope.addItem(dialogScope, new Object(),
                            context.getText(R.string.accept_new_terms_dialog_values_hint_title_v2),
                            context.getText(R.string.accept_new_terms_dialog_values_hint_description_v3),
                            dialogScope.iconFor(R.drawable.ic_ip_act_shield), null, false, 880);
                }

                // A single LinkTracker is shared by both link actions, which differ only in their
                // last argument: 0 for the privacy policy and 1 for the terms.
                LinkTracker tracker = new LinkTracker(20);
                TermsLinkAction privacyAction = new TermsLinkAction(context, update, tracker, 0);
                ClickSpan privacySpan = new ClickSpan(1, privacyAction);
                TermsLinkAction termsAction = new TermsLinkAction(context, update, tracker, 1);
                ClickSpan termsSpan = new ClickSpan(1, termsAction);
                Object[] linkArgs = new Object[2];
                String privacyPolicy = context.getString(R.string.terms_privacy_policy);
                linkArgs[0] = privacyPolicy;
                String termsOfService = context.getString(R.string.terms_terms_of_service);
                linkArgs[1] = termsOfService;
                String continuingMessage = context.getString(R.string.accept_new_terms_by_continuing_message, linkArgs);
                // Each span is placed by searching the formatted sentence for its link text, so
                // the spans follow those words wherever the translation puts them.
                int termsStart = TextUtils2.indexOf(continuingMessage, termsOfService, 0, false, 6);
                int privacyStart = TextUtils2.indexOf(continuingMessage, privacyPolicy, 0, false, 6);
                SpannableStringBuilder builder = new SpannableStringBuilder(continuingMessage);
                // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; each span covers exactly its link
                // text's length from its found start.
                builder.setSpan(privacySpan, privacyStart, privacyPolicy.length() + privacyStart, 17);
                builder.setSpan(termsSpan, termsStart, termsOfService.length() + termsStart, 17);
                DialogScope.addMessage(dialogScope, builder, false, 10);
                // A continue button with no click action closes out the dialog.
                DialogScope.addButton(dialogScope, context.getText(R.string.button_continue), null, null, 14);
                return unit;
            }
            case 20: {
                DecodeResult changed = (DecodeResult) third;
                SizedItem previous = (SizedItem) first;
                GridEntry placeholder = (GridEntry) second;
                SizedItem current = (SizedItem) obj;
                SizedItem next;
                // Only when the shared flag is true, and the current item is a GridEntry at the
                // same position and size as previous, is the item replaced, by the captured
                // placeholder or, when that is null, by an empty GridEntry. Example: previous at
                // position 3 size 2 and current at 3 size 2 give a new SizedItem at 3 size 2
                // wrapping the replacement.
                if(changed.value) {
                    Object item = current.item;
                    int size = current.size;
                    int position = current.position;
                    if(item instanceof GridEntry && position == previous.position && size == previous.size) {
                        GridEntry entry = placeholder == null
                                ? new GridEntry(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null,
                                null, 65535) : placeholder;
                        next = new SizedItem(entry, position, size);
                    }
                    else {
                        next = current;
                    }
                }
                else {
                    next = current;
                }

                // The flag is rewritten after the decision, so the next call acts on whether this
                // call's previous and current were equal.
                changed.value = previous.equals(current);
                return next;
            }
            case 21: {
                ThemePreviewItem themePreviewItem = (ThemePreviewItem) first;
                PreviewClickListener clickListener = (PreviewClickListener) second;
                PreviewHolder holder = (PreviewHolder) third;
                PreviewStyle style = (PreviewStyle) obj;
                // The item's background color becomes the style background; the foreground color
                // is chosen from the theme's brightness below.
                ColorDrawable background = themePreviewItem.background;
                PaintConfig paintDefaults = PaintDefaults.INSTANCE;
                PaintSource backgroundPaint = EventListCache.fromDrawable(background);
                style.background = new BackgroundSpec(10, backgroundPaint);
                style.clickListener = clickListener;
                // Brightness ordinal 0 picks the neutral2_0800 attribute and ordinal 1 picks
                // neutral2_0050; any other ordinal goes to ExhaustiveGuard.fail() and the branch
                // returns null.
                int ordinal = themePreviewItem.theme.brightness.ordinal();
                int colorAttr;
                if(ordinal != 0) {
                    if(ordinal != 1) {
                        ExhaustiveGuard.fail();
                        return result;
                    }

                    colorAttr = R.attr.neutral2_0050;
                }
                else {
                    colorAttr = R.attr.neutral2_0800;
                }

                // The attribute is resolved against the holder's item view context, so the color
                // follows that view's theme.
                int color = ResourceAttributes.resolveColor(holder.itemView.getContext(), colorAttr, null, 6);
                PaintSource foregroundPaint = EventListCache.fromDrawable(new ColorDrawable(color));
                style.foreground = new BackgroundSpec(10, foregroundPaint);
                result = unit;
                return result;
            }
            case 22: {
                ThemesActivity activity = (ThemesActivity) first;
                FormatArg[] messageArgs = new FormatArg[1];
                String iconPackName = (String) second;
                IconPackInfo iconPack = (IconPackInfo) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                ThemesCompanion companion = ThemesActivity.Companion;
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getText(R.string.theme_missing_icon_pack_dialog_title));
                // The missing pack's name is the message's only argument, wrapped in a FormatArg
                // of kind 3 for styled formatting with the activity.
                messageArgs[0] = new FormatArg(3, iconPackName);
                AlertDialogHost.setMessage(alertDialogHost,
                        TextFormatter.formatStyled(activity, R.string.theme_missing_icon_pack_dialog_message,
                        messageArgs), 6);
                CharSequence getText = context.getText(R.string.theme_missing_icon_pack_dialog_button_get);
                // The get button runs a ButtonTask of kind 6 with the activity and the icon pack
                // info, and close has no action.
                ButtonTask getAction = new ButtonTask(activity, iconPack, null, 6);
                AlertDialogHost.setPositiveButton(alertDialogHost, getText, null, false, false, null, getAction, 62);
                AlertDialogHost.setNegativeButton(alertDialogHost, context.getText(R.string.button_close), false, null, 14);
                return unit;
            }
            case 23: {
                LayoutSnapshot snapshot = (LayoutSnapshot) first;
                Set seen = (Set) second;
                IntCounter counter = (IntCounter) third;
                Map.Entry entry = (Map.Entry) obj;
                ElementKey key = (ElementKey) entry.getKey();
                ElementStats stats = (ElementStats) entry.getValue();
                // An entry yields a record only when its key id is non-empty and the registry
                // holds an element for that key that is neither a RemovedElement nor in seen;
                // every other entry maps to null.
                if(key.id.length() != 0) {
                    LayoutElement element = snapshot.registry.find(key);
                    if(element != null && !(element instanceof RemovedElement) && !seen.contains(element)) {
                        // The counter advances only for records produced, so indexes are
                        // consecutive over kept entries; for example, starting from 0 with the
                        // second entry skipped, the third entry gets index 1.
                        int index = counter.count++;
                        int start = stats.start;
                        int end = stats.end;
                        int precision = DurationConstants.defaultPrecision;
                        // The stored millisecond count is converted to a duration value for the
                        // record, alongside the element's start and end.
                        long duration = Durations.toDuration(stats.durationMillis, DurationUnitKind.MILLISECONDS);
                        result = new ElementRecord(element, index, start, end, duration);
                    }
                }

                return result;
            }
            case 24: {
                WeatherLocation location = (WeatherLocation) first;
                WeatherLocationController controller = (WeatherLocationController) second;
                WeakReference reference = (WeakReference) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                // Names the dialog weather_confirm_location and tags it WEATHER_LOCATION, then
                // shows the resolved location as the message.
                AlertDialogHost.setName(alertDialogHost, "weather_confirm_location");
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getText(R.string.weather_location_fixed));
                alertDialogHost.tag = "WEATHER_LOCATION";
                Address address = location.address;
                String addressLine;
                // The first address line is shown when an address exists and has one; otherwise
                // the location's display name is used.
                if(address == null || (addressLine = address.getAddressLine(0)) == null) {
                    addressLine = location.displayName();
                }

                AlertDialogHost.setMessage(alertDialogHost, addressLine, 6);
                CharSequence okText = context.getText(R.string.button_okay);
                // Okay confirms through an EmailAction of kind 20 with the controller and
                // location, and cancel runs a LocationTask of kind 8 holding the weak reference.
                EmailAction okAction = new EmailAction(controller, location, null, 20);
                AlertDialogHost.setPositiveButton(alertDialogHost, okText, null, false, false, null, okAction, 54);
                alertDialogHost.setCancelButton(new LocationTask(controller, reference, null, 8));
                return unit;
            }
            default: {
                // Reached for every label outside 0 to 24; builds the dialog shown when a
                // backed-up widget cannot be restored.
                Object[] messageArgs = new Object[1];
                Object[] quoteArgs = {(String) first};
                WidgetRestoreController controller = (WidgetRestoreController) second;
                RestoredWidget widget = (RestoredWidget) third;
                AlertDialogHost alertDialogHost = (AlertDialogHost) obj;
                AlertDialogHost.setName(alertDialogHost, "widget_restore_failed_app_unsupported");
                Context context = alertDialogHost.context;
                alertDialogHost.setTitle(context.getText(R.string.backup_widget_failed_to_restore));
                StringBuilder builder = new StringBuilder();
                // The app name is wrapped in localized quotation marks, put into the
                // no-longer-supports message, and followed by a newline and the
                // check-other-widgets hint.
                messageArgs[0] = context.getString(R.string.quotation_marks, quoteArgs);
                AlertDialogHost.setMessage(alertDialogHost,
                        builder.append(context.getString(R.string.backup_widget_app_no_longer_supports_widget, messageArgs))
                        .append("\n").append(context.getText(R.string.backup_widget_check_other_widgets)), 6);
                // The only button removes the widget through an EmailAction of kind 21 carrying
                // the controller and the restored widget.
                AlertDialogHost.setPositiveButton(alertDialogHost, context.getText(R.string.app_options_remove), null,
                        false, false, null, new EmailAction(controller, widget, null, 21), 62);
                return unit;
            }
        }

        // Reached only by labels 7 and 9, which break out of the switch; every other case returns
        // or throws from inside it.
        return Boolean.TRUE;
    }
}
