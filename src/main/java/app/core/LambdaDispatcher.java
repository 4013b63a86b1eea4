/*
 * Routes one two-argument callback to one of 29 behaviours, cases 0 to 27 plus a default, chosen
 * by caseIndex. Each instance keeps two captured objects whose types depend on that index; every
 * invoke casts them, and the two call arguments, to the types its branch expects. Most branches
 * take a grid item and its view and then launch a coroutine on the item's scope, start an intent
 * through the item's activity, or fill child views. Other branches drive a UiComposer. Case 2
 * builds a second instance with index 3, so one dispatcher can wrap another.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dralalio.launcher.R;
import dralalio.launcher.theming.WallpaperTheme;

import java.io.File;
import java.util.ArrayList;

/**
 * The index and the capture types must match the branch they select, or the casts in invoke throw
 * ClassCastException.
 */
public final class LambdaDispatcher implements CoroutineFunction {
    /**
     * Read as object4 in invoke. Its type depends on the branch: a ValueRef in case 0, an Intent
     * in case 10, a list of intents in case 11.
     */
    public final Object firstCapture;
    /**
     * Picks the switch branch. Any value outside 0 to 27 falls to the default branch, which casts
     * the captures to ScreenerStep and Action.
     */
    public final int caseIndex;
    /**
     * Read as object3 in invoke. In most branches it is the adapter, holder or state that the
     * branch passes on.
     */
    public final Object secondCapture;

    /**
     * General form. The index comes first, followed by the two captures in firstCapture,
     * secondCapture order.
     */
    public LambdaDispatcher(int n, Object object, Object object2) {
        this.caseIndex = n;
        this.firstCapture = object;
        this.secondCapture = object2;
    }

    /**
     * The index is the last argument, and the second capture is typed as a CoroutineScopeHolder.
     */
    public LambdaDispatcher(Object object, CoroutineScopeHolder coroutineScopeHolder, int n, int n2) {
        this.caseIndex = n2;
        this.firstCapture = object;
        this.secondCapture = coroutineScopeHolder;
    }

    /**
     * Fixed to case 15. The adapter goes into secondCapture and the wallpaper source into
     * firstCapture, matching the casts in that branch.
     */
    public LambdaDispatcher(ItemAdapter itemAdapter, WallpaperSource wallpaperSource) {
        this.caseIndex = 15;
        this.secondCapture = itemAdapter;
        this.firstCapture = wallpaperSource;
    }

    /**
     * Returns the Unit instance from each branch except case 2, which returns whatever execute
     * yields. Case 9 returns null only if the failure helper returns instead of throwing.
     */
    @Override
    public Object invoke(Object object, Object object2) {
        int n = this.caseIndex;
        Unit unit = UnitValue.INSTANCE;
        Object object3 = this.secondCapture;
        Object object4 = this.firstCapture;
        switch (n) {
            case 0: {
                ValueRef valueRef = (ValueRef)object4;
                ItemAdapter adapter = (ItemAdapter)object3;
                ColorGridItem item = (ColorGridItem)object;
                IconStyle iconStyle = (IconStyle)object2;
                // The stored style is replaced before the job launches, so a repeated style does
                // nothing. For example, if the stored style is A and the calls bring A, B, B, only
                // one ColorChangeJob starts, for B.
                if (!iconStyle.equals((IconStyle)valueRef.value)) {
                    valueRef.value = iconStyle;
                    CoroutineLauncher.launch(item.scope, null, 0, new ColorChangeJob(adapter, item, null, 0), 3);
                }
                return unit;
            }
            case 1: {
                ImageRepository imageRepository = (ImageRepository)object4;
                SlideshowState slideshowState = (SlideshowState)object3;
                GridItem item = (ColorGridItem)object;
                View view = (View)object2;
                TextView textView = (TextView)view.findViewById(R.id.header_text_view);
                ImageView imageView = (ImageView)view.findViewById(R.id.icon_image_view);
                // Both views start fully transparent. They are then handed to the slideshow loop
                // together with the repository and state.
                textView.setAlpha(0.0f);
                imageView.setAlpha(0.0f);
                // The consent source is read once, at bind time, and the same value is passed into
                // the loop.
                ConsentSource consentSource = ConsentHolder.consent;
                CoroutineLauncher.launch(item.scope, null, 0, new SlideshowLoop(textView, imageView, imageRepository, slideshowState, consentSource, null), 3);
                return unit;
            }
            case 2: {
                ScreenController screenController = (ScreenController)object4;
                ToggleStep toggleStep = (ToggleStep)object3;
                ScreenFrame host = (ScreenFrame)object;
                ScreenArgs screenArgs = (ScreenArgs)object2;
                // The handle pairs the host with the args value. It is captured by a nested case-3
                // dispatcher that becomes the content of a new ToggleStep.
                ScreenerHandle screenerHandle = new ScreenerHandle(host, screenArgs.value);
                LambdaDispatcher content = new LambdaDispatcher(3, toggleStep, screenerHandle);
                // The wrapped content and the same args value go to the controller, and its result
                // is returned directly instead of unit.
                return screenController.execute(host, host.wrapContent(new ToggleStep(-431986394, true, content)), screenArgs.value);
            }
            case 3: {
                ToggleStep binder = (ToggleStep)object4;
                ScreenerHandle screenerHandle = (ScreenerHandle)object3;
                UiComposer composer = (UiComposer)object;
                int n2 = (Integer)object2;
                // Bit 0 and the low two bits of n2 decide whether the composer runs the binder.
                // For n2 = 2 the second test is false; for n2 = 3 both tests pass. When check
                // fails, the composer is cancelled instead.
                if (composer.check(n2 & 1, (n2 & 3) != 2)) {
                    binder.apply(screenerHandle, composer, 0);
                    return unit;
                }
                composer.cancel();
                return unit;
            }
            case 4: {
                Action action = (Action)object4;
                ChangelogPost changelogPost = (ChangelogPost)object3;
                ContentGridItem item = (ContentGridItem)object;
                View view = (View)object2;
                // The open event is logged before the null check, so it is recorded even when no
                // action was supplied.
                AnalyticsLogger.log(AnalyticsCompanion.Companion, "changelog_blogpost_opened");
                if (action != null) {
                    action.invoke(changelogPost);
                }
                return unit;
            }
            case 5: {
                ProgressState progressState = (ProgressState)object4;
                ToggleStep toggleStep = (ToggleStep)object3;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                ScreenBinder.bind(progressState, toggleStep, composer, ErrorLogger2.keyOf(9));
                return unit;
            }
            case 6: {
                DiagnosticsSource diagnosticsSource = (DiagnosticsSource)object4;
                Exception exception = (Exception)object3;
                ColorGridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // Only the diagnostics message and the captured exception are used. The item and
                // view arguments are ignored.
                ErrorReporter.report(diagnosticsSource.getMessage(), exception);
                return unit;
            }
            case 7: {
                BindingHolder bindingHolder = (BindingHolder)object4;
                IconItemViewHolder holder = (IconItemViewHolder)object3;
                View view = (View)object;
                ItemPayload payload = (ItemPayload)object2;
                // Same shape as case 8. Only the type of the second capture differs: here it is an
                // icon item holder.
                bindingHolder.binder.bind(payload, holder, view);
                return unit;
            }
            case 8: {
                BindingHolder bindingHolder = (BindingHolder)object4;
                SwitchItem switchItem = (SwitchItem)object3;
                View view = (View)object;
                ItemPayload payload = (ItemPayload)object2;
                bindingHolder.binder.bind(payload, switchItem, view);
                return unit;
            }
            case 9: {
                BackupState backupState = (BackupState)object4;
                File file = (File)object3;
                ColorGridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // Throws NullPointerException early if the backup state is null.
                backupState.getClass();
                Unit result = unit;
                // An existing file is dispatched to the state's source as a UiActionLambda with
                // index 26. A missing file goes to throwIllegalState with the message below.
                if (file.exists()) {
                    ValueSource valueSource = backupState.source;
                    UiActionLambda action = new UiActionLambda(26, file);
                    ((CoroutineDispatcher2)valueSource).dispatch(action);
                } else {
                    Failures2.throwIllegalState("Backup file must exist.");
                    result = null;
                }
                return result;
            }
            case 10: {
                Intent intent = (Intent)object4;
                HelpDialogSection dialogSection = (HelpDialogSection)object3;
                GridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // The chooser is titled with the share_backup string from the dialog section's
                // context and is started through the item's activity.
                ShareLauncher.launchIntent(Intent.createChooser(intent, dialogSection.context.getText(R.string.share_backup)), item.activity, null);
                return unit;
            }
            case 11: {
                ArrayList arrayList = (ArrayList)object4;
                HelpDialogSection dialogSection = (HelpDialogSection)object3;
                GridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // The first intent is removed from the captured list and becomes the chooser
                // target, so the list must not be empty. The rest become extra choices. With three
                // intents, one is the target and two are offered beside it. A second call would
                // remove the next intent.
                Intent intent = Intent.createChooser((Intent)arrayList.remove(0), dialogSection.context.getText(R.string.upload_backup));
                // Passes the remaining intents as an Intent array under the initial-intents extra.
                intent.putExtra("android.intent.extra.INITIAL_INTENTS", (Parcelable[])arrayList.toArray(new Intent[0]));
                ShareLauncher.launchIntent(intent, item.activity, null);
                return unit;
            }
            case 12: {
                EventHandler eventHandler = (EventHandler)object4;
                ResultSink resultSink = (ResultSink)object3;
                int resultCode = (Integer)object;
                // Show events go to onShow without recording a result. Ignored events do nothing.
                if (object2 instanceof ShowEvent) {
                    ShowEvent showEvent = (ShowEvent)object2;
                    eventHandler.onShow.handle(showEvent);
                    return unit;
                }
                if (object2 instanceof IgnoredEvent) {
                    return unit;
                }
                // Failure and cancel events are first recorded in the sink with the result code,
                // then handled. Any other event type returns without effect.
                if (object2 instanceof FailureEvent) {
                    ResultRecorder.record(resultSink, resultCode, object2);
                    eventHandler.onFailure((FailureEvent)object2);
                    return unit;
                }
                if (!(object2 instanceof CancelEvent)) return unit;
                ResultRecorder.record(resultSink, resultCode, object2);
                ((CancelEvent)object2).cancel();
                return unit;
            }
            case 13: {
                String supportDetails = (String)object4;
                String supportIntentUri = (String)object3;
                GridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // A non-null details string is logged as the analytics event name. A null one
                // skips logging but still opens the link.
                if (supportDetails != null) {
                    AnalyticsLogger.log(AnalyticsCompanion.Companion, supportDetails);
                }
                BaseLauncherActivity activity = item.activity;
                // Opens the parsed URI with a VIEW intent through the item's activity.
                ShareLauncher.launchIntent(new Intent("android.intent.action.VIEW", Uri.parse(supportIntentUri)), activity, null);
                return unit;
            }
            case 14: {
                TextInfo textInfo = (TextInfo)object4;
                Drawable drawable = (Drawable)object3;
                ContentGridItem item = (ContentGridItem)object;
                View view = (View)object2;
                AppCompatImageView imageView = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
                TextView textView = (TextView)view.findViewById(R.id.content_text_view);
                // Fills the text and icon of the content row from the captured text info and
                // drawable.
                textView.setText(textInfo.text);
                imageView.setImageDrawable(drawable);
                return unit;
            }
            case 15: {
                ItemAdapter adapter = (ItemAdapter)object3;
                WallpaperSource wallpaperSource = (WallpaperSource)object4;
                GridItem item = (ColorGridItem)object;
                View view2 = (View)object2;
                JobScope scope = item.scope;
                ViewRefs viewRefs = new ViewRefs(view2);
                // ViewRefs wraps the row view. Its recyclerView gets the captured adapter, and the
                // same refs are shared with the scroll listener and the load job.
                RecyclerView recyclerView = (RecyclerView)viewRefs.recyclerView;
                recyclerView.setAdapter(adapter);
                BaseLauncherActivity baseLauncherActivity = item.activity;
                WallpaperTheme wallpaperTheme = (WallpaperTheme)wallpaperSource;
                // Builds a themed context from the wallpaper's accent colour, with dark or light
                // mode taken from the wallpaper's dark flag. The background drawable is resolved
                // from that context, not from the activity.
                Context context = InterceptorRegistry.wrap(baseLauncherActivity, wallpaperTheme.getStyle().accent, wallpaperTheme.dark ? ThemeMode.DARK : ThemeMode.LIGHT);
                view2.setBackground(context.getDrawable(R.drawable.hsi_preview_background));
                // Only under this build flag is the list scrolled back to the first position, and
                // only when a layout manager is set.
                if (BuildFlags.useLayoutWorkaround) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager != null) {
                        layoutManager.scrollToPosition(0);
                    }
                }
                recyclerView.addOnScrollListener(new ScrollListener(2, viewRefs));
                // Load the preview only once, while the adapter is still empty
                if (adapter.items.size() == 0) {
                    // The load job receives the themed context, so preview items are built with
                    // the wallpaper's colours.
                    CoroutineLauncher.launch(scope, null, 0, new LoadPreviewJob(adapter, context, item, viewRefs, null, 4), 3);
                }
                return unit;
            }
            case 16: {
                PermissionRequest permissionRequest = (PermissionRequest)object4;
                NotificationHolder notificationHolder = (NotificationHolder)object3;
                ScreenHolder holder = (ScreenHolder)object;
                View view = (View)object2;
                // When notifications are enabled and POST_NOTIFICATIONS is not granted, a
                // coroutine for the request starts on the request's scope. Otherwise the request's
                // source is resolved straight away with a ResumableStep of index 22.
                if (FeatureFlags.notificationsEnabled && !((PermissionChecker)permissionRequest.checker).isGranted("android.permission.POST_NOTIFICATIONS")) {
                    CoroutineLauncher.launch(permissionRequest.scope, null, 0, new LauncherCoroutine(permissionRequest, holder, null, 19), 3);
                } else {
                    ValueSource.resolve(permissionRequest.source, new ResumableStep(22, notificationHolder, permissionRequest));
                }
                return unit;
            }
            case 17: {
                ReadyState readyState = (ReadyState)object4;
                ErrorReporter errorReporter = (ErrorReporter)object3;
                PurchaseHighlightView highlightView = (PurchaseHighlightView)object;
                View view = (View)object2;
                // The coroutine scope is looked up from the highlight view's context rather than
                // taken from an item.
                CoroutineLauncher.launch(PreviewTag.tagOf(highlightView.context), null, 0, new HighlightJob(readyState, errorReporter, null, 5), 3);
                return unit;
            }
            case 18: {
                RowState rowState = (RowState)object4;
                ItemViewHolder itemViewHolder = (ItemViewHolder)object3;
                View view = (View)object;
                SelectionState selection = (SelectionState)object2;
                // The tap flips the entry. The animation factory gets the new state before the
                // list is updated.
                boolean wasSelected = selection.selected;
                boolean selected = !wasSelected;
                AnimationFactory2 factory = rowState.factory;
                ItemList list = rowState.list;
                ConstraintLayout constraintLayout = (ConstraintLayout)itemViewHolder.container;
                ((AnimationFactory)factory).invoke(constraintLayout, selected);
                ((ClockSource)rowState.clock).getClass();
                // One timestamp is taken per tap and stamped on every entry copy written below.
                long now = SystemClock.elapsedRealtime();
                // Runs only when the entry is becoming selected, which keeps at most one entry
                // selected. For example, with A selected, tapping B writes A as false and B as
                // true, both with the same time. Tapping B again only writes B as false.
                if (!wasSelected) {
                    // Deselect every other selected entry
                    list.getClass();
                    int next;
                    for (int index = 0; index < list.size(); index = next) {
                        if (index >= list.size()) {
                            ListErrors.fail();
                            return null;
                        }
                        next = index + 1;
                        BenefitListItem item = (BenefitListItem)list.get(index);
                        if (item instanceof SelectionState && item != selection) {
                            SelectionState other = (SelectionState)item;
                            if (other.selected) {
                                // The copy replaces the entry in place, with selected set to
                                // false.
                                list.set(index, new SelectionState(other.key, other.label, other.source, other.variant, other.rank, false, now));
                            }
                        }
                    }
                }
                // indexOf must find the tapped entry still in the list; the copy carries the
                // flipped flag.
                list.set(list.indexOf(selection), new SelectionState(selection.key, selection.label, selection.source, selection.variant, selection.rank, selected, now));
                // The slide of 20 dp scaled by density runs for 300 ms, and only when the entry
                // becomes selected. At density 3 it travels 60 pixels.
                if (!wasSelected) {
                    ConstraintLayout body = (ConstraintLayout)itemViewHolder.body;
                    ScaleConstants.animate(0.0f, rowState.context.getResources().getDisplayMetrics().density * 20.0f, 10, body, false).setDuration(300L);
                }
                return unit;
            }
            case 19: {
                LoaderState loaderState = (LoaderState)object4;
                BudgetState budgetState = (BudgetState)object3;
                ItemKey itemKey = (ItemKey)object;
                LayoutMeasure layoutMeasure = (LayoutMeasure)object2;
                // Consumes the key from the loader to get its value, which is compared with the
                // budget limit.
                ItemValue itemValue = ((ListConsumer)loaderState.loader).consume(itemKey).value;
                // The pixel ratio is divided by display density to give a dp width, stored as a
                // formatted string. For example, a ratio of 330 at density 3 gives 110.
                layoutMeasure.widthDp = StringFormatter.format(MathUtil.ratio(budgetState.limit, itemValue) / loaderState.context.getResources().getDisplayMetrics().density);
                return unit;
            }
            case 20: {
                ProfileTask profileTask = (ProfileTask)object4;
                AbstractIconHolder holder = (AbstractIconHolder)object3;
                ColorGridItem item = (ColorGridItem)object;
                View view = (View)object2;
                // The job runs on the profile task's own scope, not the item's.
                CoroutineLauncher.launch(profileTask.action, null, 0, new TaskStep(profileTask, holder, null, 0), 3);
                return unit;
            }
            case 21: {
                AbstractIconHolder holder = (AbstractIconHolder)object4;
                Drawable drawable = (Drawable)object3;
                ContentGridItem item = (ContentGridItem)object;
                View view = (View)object2;
                AppCompatImageView imageView = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
                TextView textView = (TextView)view.findViewById(R.id.content_text_view);
                // Same layout as case 14, but the text comes from the holder's identifier.
                textView.setText(holder.getIdentifier());
                imageView.setImageDrawable(drawable);
                return unit;
            }
            case 22: {
                DividerState dividerState = (DividerState)object4;
                UrlParser urlParser = (UrlParser)object3;
                ColorGridItem item = (ColorGridItem)object;
                View view = (View)object2;
                BaseLauncherActivity activity = item.activity;
                // Bottom padding uses material8, while start, top and end use material16.
                int endPadding = Dimens.dimenPx(activity, R.dimen.material16);
                int bottomPadding = Dimens.dimenPx(activity, R.dimen.material8);
                int startPadding = Dimens.dimenPx(activity, R.dimen.material16);
                int topPadding = Dimens.dimenPx(activity, R.dimen.material16);
                ViewUtils.setPadding(view, startPadding, topPadding, endPadding, bottomPadding);
                JobScope scope = item.scope;
                // The new binder is not stored. It receives the item, view, scope and parser, plus
                // the divider state's title, summary, icon, checked flag and action.
                new DividerRowBinder(item, view, scope, urlParser, false, null, dividerState.title, dividerState.summary,
                        dividerState.icon, dividerState.checked, dividerState.action);
                return unit;
            }
            case 23: {
                CoroutineFunction function = (CoroutineFunction)object4;
                CharSequence charSequence = (CharSequence)object3;
                GridItem item = (ContentGridItem)object;
                View view = (View)object2;
                AppCompatImageView imageView = (AppCompatImageView)view.findViewById(R.id.icon_image_view);
                TextView textView = (TextView)view.findViewById(R.id.content_text_view);
                // The container, both child views, the captured function and the text all go to
                // one UpdateRequest job on the item's scope.
                View container = view.findViewById(R.id.container_to_animate);
                CoroutineLauncher.launch(item.scope, null, 0, new UpdateRequest(container, function, view, imageView, textView, charSequence, null, 12), 3);
                return unit;
            }
            case 24: {
                RangeLoad loadState = (RangeLoad)object4;
                HelpDialogSection dialogSection = (HelpDialogSection)object3;
                ColorGridItem item = (ColorGridItem)object;
                View view = (View)object2;
                Instance instance = loadState.instance;
                Coords range = loadState.range;
                // First a range event is registered with the start and end of the load range. Then
                // the section status is compared and updated with false, and finally the loading
                // flag is cleared.
                instance.register(new RangeEvent(range.start, range.end));
                ValueSource.compareAndUpdate(loadState.source, dialogSection.status, false, null, 4);
                loadState.setLoading(false);
                return unit;
            }
            case 25: {
                Descriptor descriptor = (Descriptor)object4;
                ToggleStep toggleStep = (ToggleStep)object3;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                // As in case 5, the unboxing only rejects a null argument before the screener is
                // shown.
                ScreenerLauncher.show(descriptor, toggleStep, composer, ErrorLogger2.keyOf(1));
                return unit;
            }
            case 26: {
                PurchaseFlow purchaseFlow = (PurchaseFlow)object4;
                ReviewState reviewState = (ReviewState)object3;
                ScreenHolder holder = (ScreenHolder)object;
                View view = (View)object2;
                CoroutineLauncher.launch(purchaseFlow.errorReporter, null, 0, new LauncherSuspendLambda(purchaseFlow, reviewState, holder, null, 20), 3);
                return unit;
            }
            case 27: {
                ValueHolder valueHolder = (ValueHolder)object4;
                Action action = (Action)object3;
                UiComposer composer = (UiComposer)object;
                int n2 = (Integer)object2;
                // Uses the same bit test as case 3. A failed check cancels the composer and skips
                // the whole screen.
                if (composer.check(n2 & 1, (n2 & 3) != 2)) {
                    ScreenerStep fullStep = AlphaTools.of(AlphaSpec.alpha, 1.0f);
                    // The spacing step is built for one more than the number of screener options,
                    // on top of a full-alpha step.
                    ScreenerStep spacedStep = SpacingTools.of(OnboardingOptions.screenerOptions.size() + 1, 6, composer, fullStep);
                    TimerSource timer = TimerHolder.timer;
                    LayoutPolicy layoutPolicy = SpringFactory.create(new Dimen(16.0f, new Ratio(25)), timer, composer, 54);
                    // The composer's start time is hashed to an int and written to the composer as
                    // the hash value.
                    int hashCode = Long.hashCode(composer.startTime);
                    DeviceState device = composer.getDevice();
                    ScreenerStep boundStep = ScreenerOps.bindStep(composer, spacedStep);
                    Metrics.sink.getClass();
                    StepDispatcher dispatcher = StepKeys.dispatcher;
                    // prepare must come first. Then a ready composer binds the dispatcher, and one
                    // that is not ready dispatches at once, before any values are written.
                    composer.prepare();
                    if (composer.isReady) {
                        composer.bindDispatcher(dispatcher);
                    } else {
                        composer.dispatchNow();
                    }
                    StepWriter.set(StepKeys.animator, composer, layoutPolicy);
                    StepWriter.set(StepKeys.device, composer, device);
                    Integer hash = hashCode;
                    StepWriter.set(StepKeys.hash, composer, hash);
                    StepWriter.reset(composer, StepKeys.reset);
                    StepWriter.set(StepKeys.scaler, composer, boundStep);
                    String caption = DelayHelper.format(R.string.onboarding_value_prop_screener_caption, composer);
                    long timeout = ((Config)composer.getValue(ConfigKey.key)).timeout;
                    Descriptor descriptor = ((Theme)composer.getValue(ThemeKey.key)).descriptor;
                    ScreenerLauncher.launch(caption, null, timeout, 0L, null, 0L, new Spacing(3), 0L, 0, false, 0, 0, descriptor, composer, 0, 130042);
                    String continueLabel = DelayHelper.format(R.string.button_continue, composer);
                    // The continue button is enabled only when the held string value is non-null.
                    boolean hasValue = (String)((MutableValue)valueHolder.value).getValue() != null;
                    boolean changed = composer.needsRefresh(action);
                    Object cached = composer.getCached();
                    // The click handler is rebuilt only when the action needs a refresh or nothing
                    // is cached yet. Otherwise later passes reuse the same ContinueClick.
                    if (changed || cached == NoValue.UNSET) {
                        cached = new ContinueClick(4, valueHolder, action);
                        composer.cache(cached);
                    }
                    StepWriter.button(continueLabel, null, hasValue, cached, composer, 0, 2);
                    composer.setEnabled(true);
                } else {
                    composer.cancel();
                }
                return unit;
            }
            default: {
                ScreenerStep step = (ScreenerStep)object4;
                Action action = (Action)object3;
                UiComposer composer = (UiComposer)object;
                ((Integer)object2).getClass();
                // Covers every index outside 0 to 27. The integer argument only goes through a
                // null check, and the value-prop screener is shown with the captured step and
                // action.
                OnboardingOptions.valuePropScreener(ErrorLogger2.keyOf(1), action, composer, step);
                return unit;
            }
        }
    }
}
