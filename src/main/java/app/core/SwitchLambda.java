/*
 * Implements one callback type whose behaviour is picked by an integer id fixed at construction.
 * Each branch casts the two captured objects and the single argument to the types that branch
 * expects. Many branches take a SqliteConnection and write a captured record through a captured
 * store. Others build help and command dialogs, draw onto a paint scope, compose path transforms,
 * wire a video surface to a player, or bind a thumbnail. Each branch returns either
 * UnitValue.INSTANCE or a computed value, and every Throwable escapes unwrapped through a generic
 * rethrow.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Matrix;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.dash.DashMediaSource;

import dralalio.launcher.R;
import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;

/**
 * Single action class whose behaviour is selected by {@link #switchId}.
 */
public final class SwitchLambda implements Action {
    /**
     * First captured value; its type depends entirely on switchId, e.g. a store in the database
     * branches, a String font id in branch 6, a List in branch 23.
     */
    public final Object captured;
    /**
     * Second captured value, usually the record or collection to write, or a collaborator such as
     * a consumer or context; may be null in branches that check for it (3, 23).
     */
    public final Object capturedOther;
    /**
     * Selects the branch run by invoke; ids 0 to 28 have explicit cases and any other value falls
     * through to the thumbnail-binding default.
     */
    public final int switchId;

    public SwitchLambda(int switchId, Object captured, Object capturedOther) {
        this.switchId = switchId;
        this.captured = captured;
        this.capturedOther = capturedOther;
    }

    /**
     * Builds the transform-composition callback: fixes the id at 21 and stores sizedItem and
     * listEditor, which branch 21 reads back as its item and flag source.
     */
    public SwitchLambda(LayoutHelper layoutHelper, SizedItem sizedItem, ListEditor listEditor) {
        this.switchId = 21;
        this.captured = sizedItem;
        this.capturedOther = listEditor;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any exception from a branch, checked or not, is caught here and rethrown as-is, so
        // callers see the original exception type.
        try {
            int i = this.switchId;
            // These locals are shared across branches: f is the fallback left edge in branch 22
            // (0), lastTransform and result feed branch 21's final combine, pathWrapper and result
            // branch 22's target, and index the second loop of branch 23.
            float f = 0f;
            PathTransform lastTransform = null;
            PathWrapper pathWrapper = null;
            Object result = null;
            int index = 0;
            switch (i) {
                case 0:
                    // The argument is the open connection; the captured store's listener inserts
                    // the captured record through it, and the same pattern recurs in branches 5,
                    // 12, 13, 15, 18 to 20, 24 and 25.
                    LedgerDao itemStore = (LedgerDao) this.captured;
                    PurchaseRecord purchaseRecord = (PurchaseRecord) this.capturedOther;
                    itemStore.listener.insert((SqliteConnection) obj, purchaseRecord);
                    return UnitValue.INSTANCE;
                case 1:
                    ScopedModel scopedModel = (ScopedModelImpl) this.captured;
                    ClickItem clickItem = (ClickItem) this.capturedOther;
                    View view = (View) obj;
                    // The clicked view is ignored; the click launches a LaunchBlock on the model's
                    // own coroutine scope, with the model and item passed in.
                    LoadGateway.launch(scopedModel.coroutineScope, null, 0, new LaunchBlock(scopedModel, clickItem, null, 6), 3);
                    return UnitValue.INSTANCE;
                case 2:
                    StateHolder stateHolder = (StateHolder) this.captured;
                    StateHolder scaleState = (StateHolder) this.capturedOther;
                    PaintScope paintScope = (PaintScope) obj;
                    // The stroke width is 1.7 units converted to pixels by the paint scope; the
                    // first draw's size is half of centerX(width) minus half the stroke.
                    float strokeWidth = paintScope.toPx(1.7f);
                    PaintScope.drawTrail$default(paintScope, ((LongCompare) stateHolder.getValue()).value, (Ranges.centerX(paintScope.width()) / 2.0f) - (strokeWidth / 2.0f), 0L, new TrailStyle(strokeWidth, 0.0f, 0, 0, 30), 108);
                    // The second draw happens only while the scale state is positive; its size is
                    // scale times half of toPx(10), so scale 0.5 with toPx(10) = 20 gives 5.
                    if (((Number) scaleState.getValue()).floatValue() > 0.0f) {
                        long color = ((LongCompare) stateHolder.getValue()).value;
                        float maxRadius = paintScope.toPx(10.0f) / 2.0f;
                        PaintScope.drawTrail$default(paintScope, color, ((Number) scaleState.getValue()).floatValue() * maxRadius, 0L, null, 124);
                    }
                    return UnitValue.INSTANCE;
                case 3:
                    EventBuffer eventBuffer = (EventBuffer) this.captured;
                    ActionSink actionSink = (ActionSink) this.capturedOther;
                    // The value is buffered before the optional sink sees it, so the buffer also
                    // records values when no sink is attached.
                    eventBuffer.add(obj);
                    if (actionSink != null) {
                        actionSink.invoke(obj);
                    }
                    return UnitValue.INSTANCE;
                case 4:
                    CloseTask closeTask = (CloseTask) this.captured;
                    Throwable cause = (Throwable) this.capturedOther;
                    Throwable error = (Throwable) obj;
                    // Under the close task's lock, a non-cancellation error is attached as
                    // suppressed to the captured cause. The cause is then stored as the result and
                    // the owning flow is stopped with ShutDown, so these steps are not interleaved
                    // with other holders of the lock.
                    synchronized (closeTask.lock) {
                        // Suppression is skipped when either throwable is null or the error is a
                        // CancellationException, so plain cancellation does not pollute the cause.
                        if (cause != null && error != null && !(error instanceof CancellationException)) {
                            ThrowableUtil.addSuppressed(cause, error);
                        }
                        closeTask.result = cause;
                        ConsentFlow consentFlow = closeTask.owner;
                        FlowState flowState = FlowState.ShutDown;
                        consentFlow.stop(null, flowState);
                    }
                    return UnitValue.INSTANCE;
                case 5:
                    EntryStore entryStore = (EntryStore) this.captured;
                    EntryRecord entryRecord = (EntryRecord) this.capturedOther;
                    entryStore.listener.insert((SqliteConnection) obj, entryRecord);
                    return UnitValue.INSTANCE;
                case 6:
                    String fontId = (String) this.captured;
                    String variant = (String) this.capturedOther;
                    // Reads the three scale columns for one font id and variant, binding id to
                    // parameter 1 and variant to 2.
                    SqliteStatement statement = ((SqliteConnection) obj).prepare("\n        SELECT scale, alphabet_scale AS alphabetScale, clock_scale AS clockScale\n        FROM RemoteFontMetadata WHERE id = ? AND variant = ?\n        ");
                    try {
                        statement.bindString(1, fontId);
                        statement.bindString(2, variant);
                        // Only the first matching row is read; with no row the branch returns null
                        // rather than a FontMetrics.
                        if (statement.step()) {
                            result = new FontMetrics((float) statement.getDouble(0), (float) statement.getDouble(1), (float) statement.getDouble(2));
                        }
                        return result;
                    } finally {
                        // The statement is closed in finally, so a failing bind or step still
                        // releases it before the exception propagates.
                        statement.close();
                    }
                case 7:
                    MotionScheduler motionScheduler = (MotionScheduler) this.captured;
                    SwipeMode uploadRequest = (SwipeMode) this.capturedOther;
                    SwipeEvent swipeEvent = (SwipeEvent) obj;
                    // Mode 2 takes timeFor(1, time) and any other mode takes timeFor(2, time); the
                    // direction factor is -1 when the swipe is reversed and 1 otherwise.
                    motionScheduler.schedule(1, Interpolators.direction(uploadRequest.mode == 2 ? Interpolators.timeFor(1, swipeEvent.time) : Interpolators.timeFor(2, swipeEvent.time), swipeEvent.reversed ? -1.0f : 1.0f));
                    return UnitValue.INSTANCE;
                case 8:
                    SecretCommand secretCommand = (SecretCommand) this.captured;
                    CommandHost settingsController = (CommandHost) this.capturedOther;
                    DialogBuilder dialogBuilder = (DialogBuilder) obj;
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.secret_command_dialog_title));
                    // Builds the command text as a slash, the command name, then each path part
                    // after a dot, e.g. name "x" with path ["a","b"] gives "/x.a.b".
                    StringBuilder sb = new StringBuilder("/");
                    CommandType commandType = secretCommand.command;
                    sb.append(commandType.name);
                    for (String part : (List<String>) secretCommand.path) {
                        sb.append('.');
                        sb.append(part);
                    }
                    String commandText = sb.toString();
                    HighlightText highlightText = new HighlightText(commandText, 2);
                    dialogBuilder.setContentView(R.layout.dialog_content_highlighted_text, highlightText);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                    String label = commandType.label;
                    // A present label is appended in italic style (StyleSpan 2 is Typeface.ITALIC)
                    // and followed by a blank line; a null label adds nothing.
                    if (label != null) {
                        StyleSpan styleSpan = new StyleSpan(2);
                        int length = spannableStringBuilder.length();
                        spannableStringBuilder.append((CharSequence) label);
                        spannableStringBuilder.setSpan(styleSpan, length, spannableStringBuilder.length(), 17);
                        spannableStringBuilder.append("\n\n");
                    }
                    // Internal-only commands and the SHORTCUT command also get a check-circle icon
                    // and the allowed notice ahead of the common message.
                    if (commandType.origin == CommandOrigin.INTERNAL_ONLY || commandType == CommandType.SHORTCUT) {
                        IconSpan drawableSpan = new IconSpan(settingsController.resources.getDrawable(R.drawable.ic_ip_act_check_circle), 1.8f, true);
                        ObjectsUtil.attach(spannableStringBuilder, drawableSpan);
                        CharSequence allowedText = context.getText(R.string.internal_secret_command_allowed);
                        spannableStringBuilder.append(allowedText);
                        spannableStringBuilder.append((CharSequence) "\n\n");
                    }
                    CharSequence messageText = context.getText(R.string.secret_command_dialog_message);
                    spannableStringBuilder.append(messageText);
                    DialogBuilder.setMessage(dialogBuilder, spannableStringBuilder, 6);
                    // Run and learn-more buttons are added after the message; the trailing ints
                    // are masks passed to the helpers' default-argument variants.
                    DialogBuilder.setPositiveButton(dialogBuilder, context.getText(R.string.secret_command_dialog_button_run), null, false, false, null, null, 126);
                    DialogBuilder.setNegativeButton(dialogBuilder, context.getText(R.string.button_learn_more), false, null, 14);
                    return UnitValue.INSTANCE;
                case 9:
                    String usageText = (String) this.captured;
                    EmailSender supportContact = (EmailSender) this.capturedOther;
                    HelpDialogSection helpDialogSection = (HelpDialogSection) obj;
                    helpDialogSection.setTitle("App Usage", null);
                    // The intro text is a fixed English literal here, while the later texts come
                    // from string resources.
                    String intro = "If support requested app usage data, send the text below to us directly. As it contains sensitive details (your installed apps), please don’t share it elsewhere.";
                    HelpDialogSection.setBody(helpDialogSection, intro, false, 14);
                    HelpDialogSection.setSubtitle(helpDialogSection, "Data");
                    HelpDialogSection.setBody(helpDialogSection, usageText, false, 6);
                    // suppressClose is called before the drafted-email text and buttons are added
                    // to the section.
                    helpDialogSection.suppressClose();
                    Context context2 = helpDialogSection.context;
                    HelpDialogSection.setBody(helpDialogSection, context2.getText(R.string.support_dialog_drafted_email), false, 14);
                    // The drafted email embeds the usage text between fenced code markers, so the
                    // exact text shown as Data also appears in the email body.
                    String draftedEmail = StringDecoder.decode("\nDear Example App Devs,\n\nHere is some information about my app usage. I hope with this you can improve which often used apps are recommended.\n\n```\n" + usageText + "\n```\n\nKind regards,\n                        ");
                    // Both buttons are added as positive buttons: the first sends the drafted
                    // email through the support contact, the second copies the raw usage text.
                    HelpDialogSection.setPositiveButton(helpDialogSection, context2.getText(R.string.purchase_failed_button_contact), null, new MailAction(supportContact, draftedEmail, null, 5), 6);
                    HelpDialogSection.setPositiveButton(helpDialogSection, context2.getText(R.string.button_copy), null, new EmailAction(usageText, null, 14), 6);
                    HelpDialogSection.showDialog(helpDialogSection);
                    return UnitValue.INSTANCE;
                case 10:
                    ValueSource valueSource = (ValueSource) this.captured;
                    Context appContext = (Context) this.capturedOther;
                    HelpDialogSection helpDialogSection2 = (HelpDialogSection) obj;
                    helpDialogSection2.setTitle(helpDialogSection2.context.getText(R.string.button_change_settings), null);
                    Integer num = 0;
                    Context context4 = helpDialogSection2.context;
                    // Two buttons with ids 0 and 1, battery and autostart, each get their own
                    // dialog action built with that same index and the shared value source and
                    // context.
                    HelpDialogSection.setButton(helpDialogSection2, num, context4.getText(R.string.dialog_notifications_broken_button_battery), null, null, new BrokenNotificationDialogAction(valueSource, appContext, 0), null, false, false, null, null, 1004);
                    HelpDialogSection.setButton(helpDialogSection2, 1, context4.getText(R.string.dialog_notifications_broken_button_autostart), null, null, new BrokenNotificationDialogAction(valueSource, appContext, 1), null, false, false, null, null, 1004);
                    return UnitValue.INSTANCE;
                case 11:
                    ListingDao shortcutRepository = (ListingDao) this.captured;
                    ShortcutEntity shortcutEntity = (ShortcutEntity) this.capturedOther;
                    // Unlike the other database branches this returns the upsert's own result
                    // instead of UnitValue.
                    return shortcutRepository.listener.upsert((SqliteConnection) obj, shortcutEntity);
                case 12:
                    ListingDao shortcutRepository2 = (ListingDao) this.captured;
                    EntityRecord entityRecord = (EntityRecord) this.capturedOther;
                    shortcutRepository2.dao.add((SqliteConnection) obj, entityRecord);
                    return UnitValue.INSTANCE;
                case 13:
                    ListingDao shortcutRepository3 = (ListingDao) this.captured;
                    ArrayList arrayList = (ArrayList) this.capturedOther;
                    shortcutRepository3.store.insertAll((SqliteConnection) obj, arrayList);
                    return UnitValue.INSTANCE;
                case 14:
                    // Delegates wholly to ShortcutListener.onIntent with the captured intent and
                    // listener and the argument DAO, returning its result.
                    return ShortcutListener.onIntent((Intent) this.captured, (ShortcutListener) this.capturedOther, (EntityDao) obj);
                case 15:
                    GroupRepository groupRepository = (GroupRepository) this.captured;
                    Collection collection = (Collection) this.capturedOther;
                    SqliteConnection sqliteConnection = (SqliteConnection) obj;
                    groupRepository.listener.insertAll(sqliteConnection, (Iterable) collection);
                    return UnitValue.INSTANCE;
                case 16:
                    Action action = (Action) this.captured;
                    MutableValue playerSlot = (MutableValue) this.capturedOther;
                    Context context5 = (Context) obj;
                    // Creates a surface view in the given context, hands it to the captured
                    // action, stores the AudioFocusHolder it returns in the slot, and returns the
                    // view itself.
                    SurfaceView surfaceView = new SurfaceView(context5);
                    playerSlot.setValue(((AudioFocusHolder) action.invoke(surfaceView)));
                    return surfaceView;
                case 17:
                    ValueExplainerFragment valueFragment = (ValueExplainerFragment) this.captured;
                    ValueExplainerConfig valueExplainerConfig = (ValueExplainerConfig) this.capturedOther;
                    SurfaceView surfaceView2 = (SurfaceView) obj;
                    PlayerConfig valueHolder = (PlayerConfig) valueFragment.dispatcherLazy.getValue();
                    MediaDataSources playerState = (MediaDataSources) valueFragment.stateLazy.getValue();
                    // The DASH media source factory is built on the data source factory taken from
                    // the lazily created media state.
                    DataSource.Factory dataSourceFactory = playerState.getDataSourceFactory();
                    DashMediaSource.Factory mediaSourceFactory = new DashMediaSource.Factory(dataSourceFactory);
                    String url = valueExplainerConfig.videoUrl;
                    FragmentHost host = valueFragment.getScope();
                    // The host is initialised before its lifecycle is read, so the lifecycle
                    // passed to the holder comes from an initialised host.
                    host.init();
                    HostLifecycle lifecycle = host.lifecycle;
                    HostScope hostScope = ValueRecord.create(valueFragment.getScope());
                    // The player holder gets the video URL, the surface and the host's lifecycle
                    // and scope, plus renderers, load control and bandwidth meter from the lazily
                    // created config.
                    return new AudioFocusHolder(mediaSourceFactory, url, surfaceView2, lifecycle, hostScope, null, false, false, valueHolder.getRenderersFactory(), valueHolder.getLoadControl(), valueHolder.getBandwidthMeter());
                case 18:
                    ListDelegate listDelegate = (ListDelegate) this.captured;
                    ListEntry listEntry = (ListEntry) this.capturedOther;
                    listDelegate.listener.insert((SqliteConnection) obj, listEntry);
                    return UnitValue.INSTANCE;
                case 19:
                    ListDelegate listDelegate2 = (ListDelegate) this.captured;
                    ArrayList arrayList2 = (ArrayList) this.capturedOther;
                    listDelegate2.listener.insertAll((SqliteConnection) obj, arrayList2);
                    return UnitValue.INSTANCE;
                case 20:
                    ListAdapterHolder listAdapterHolder = (ListAdapterHolder) this.captured;
                    AdapterEntry adapterEntry = (AdapterEntry) this.capturedOther;
                    listAdapterHolder.listener.insert((SqliteConnection) obj, adapterEntry);
                    return UnitValue.INSTANCE;
                case 21:
                    SizedItem sizedItem = (SizedItem) this.captured;
                    FlagHolder flagHolder = ((ListEditor) this.capturedOther).listener;
                    ObservedNode viewState = (ObservedNode) obj;
                    ItemTransform itemTransform = (ItemTransform) sizedItem.item;
                    TransformPair transformPair = itemTransform.getTransform();
                    // Composes up to four transforms in order: base x, then listener if flag bit 1
                    // is set, then y if bit 2, then z if bit 4.
                    PathTransform baseTransform = transformPair != null ? transformPair.x : null;
                    PathTransform firstTransform;
                    TransformPair firstPair;
                    if ((flagHolder.getFlags() & 1) != 0 && (firstPair = itemTransform.getTransform()) != null) {
                        firstTransform = firstPair.listener;
                    } else {
                        firstTransform = null;
                    }
                    // With no base transform, firstTransform stays the listener transform or null
                    // rather than a combination.
                    if (baseTransform != null) {
                        firstTransform = baseTransform.combine(firstTransform);
                    }
                    PathTransform secondTransform;
                    TransformPair secondPair;
                    if ((flagHolder.getFlags() & 2) != 0 && (secondPair = itemTransform.getTransform()) != null) {
                        secondTransform = secondPair.y;
                    } else {
                        secondTransform = null;
                    }
                    if (firstTransform != null) {
                        secondTransform = firstTransform.combine(secondTransform);
                    }
                    // When bit 4 is set and a pair exists, z becomes both lastTransform and the
                    // fallback result.
                    if ((flagHolder.getFlags() & 4) != 0) {
                        TransformPair thirdPair = itemTransform.getTransform();
                        if (thirdPair != null) {
                            lastTransform = thirdPair.z;
                            result = lastTransform;
                        }
                    }
                    // If nothing precedes z, the combined value is z alone or null; e.g. flags 4
                    // with no x, listener or y gives just z.
                    Object combined = secondTransform != null ? secondTransform.combine(lastTransform) : result;
                    BoundsHolder boundsHolder = new BoundsHolder();
                    // The observer is registered on the node's owner with the combined transform
                    // and a fresh bounds holder, and its handle replaces the node's listener.
                    viewState.listener = viewState.owner.observe(new SwitchLambda2(boundsHolder, sizedItem, combined, 20));
                    return UnitValue.INSTANCE;
                case 22:
                    TextNode layoutHelper = (TextNode) this.captured;
                    SizedItem targetItem = (SizedItem) this.capturedOther;
                    LayerScope layerScope = (LayerScope) obj;
                    ChangeListener currentListener = layoutHelper.listener;
                    StateCell stateCell = layoutHelper.state;
                    PathHolder pathHolder = (PathHolder) stateCell.getValue();
                    ChangeListener specListener;
                    ItemSpec itemSpec;
                    if (pathHolder != null && (itemSpec = pathHolder.spec) != null) {
                        specListener = itemSpec.listener;
                    } else {
                        specListener = null;
                    }
                    PathHolder currentHolder;
                    PathState itemState;
                    SizedItem foundItem;
                    // A path is built only when the node's listener equals the current spec's
                    // listener, a holder is present and the target item is found in it.
                    if (ObjectsUtil.areEqual(currentListener, specListener)
                            && (currentHolder = (PathHolder) stateCell.getValue()) != null
                            && (foundItem = TextNode.find(targetItem, currentHolder)) != null) {
                        // The item spans characters x up to y, exclusive; the last character index
                        // is y - 1.
                        int end = foundItem.y;
                        int start = foundItem.x;
                        itemState = currentHolder.lookup(start, end);
                        Bounds startBounds = currentHolder.bounds(start);
                        int last = end - 1;
                        Bounds lastBounds = currentHolder.bounds(last);
                        // The left edge is the smaller of the first and last characters' lefts
                        // only when both share a row; across rows it falls back to 0.
                        float left = currentHolder.rowOf(start) == currentHolder.rowOf(last) ? Math.min(lastBounds.left, startBounds.left) : f;
                        float top = startBounds.top;
                        // Packs (left, top) into one long; the XOR flips both sign bits, giving (-left, -top)
                        long offset = ((long) Float.floatToRawIntBits(left) << 32
                                | Float.floatToRawIntBits(top) & 0xffffffffL) ^ 0x8000000080000000L;
                        Matrix matrix = itemState.matrix;
                        // The path state's matrix is created on first use and reset on reuse, so
                        // earlier translations never accumulate.
                        if (matrix == null) {
                            itemState.matrix = new Matrix();
                        } else {
                            matrix.reset();
                        }
                        // Unpacks the negated pair, so left 10 and top 20 translate the path by
                        // (-10, -20), moving the item's top-left to the origin.
                        itemState.matrix.setTranslate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
                        itemState.path.transform(itemState.matrix);
                    } else {
                        itemState = null;
                    }
                    if (itemState != null) {
                        pathWrapper = new PathWrapper(itemState);
                        result = pathWrapper;
                    }
                    // The target is set only when a path was built; flag 0x4000 and applied are
                    // set once, on the first such call.
                    if (result != null) {
                        layerScope.setTarget(pathWrapper);
                        if (!layerScope.applied) {
                            layerScope.flags |= 0x4000;
                            layerScope.applied = true;
                        }
                    }
                    return UnitValue.INSTANCE;
                case 23:
                    List list = (List) this.captured;
                    List list2 = (List) this.capturedOther;
                    ShortcutInfoHolder shortcutInfoHolder = (ShortcutInfoHolder) obj;
                    // Each entry of the first list binds its key to the value its captured holder
                    // already has; a null list is skipped.
                    if (list != null) {
                        int size = list.size();
                        for (int j = 0; j < size; j++) {
                            SyncParam syncParam = (SyncParam) list.get(j);
                            ShortcutInfoHolder.bind(shortcutInfoHolder, (KeyedItem) syncParam.switchId, ((ResultHolder2) syncParam.captured).value);
                        }
                    }
                    if (list2 != null) {
                        int size2 = list2.size();
                        while (index < size2) {
                            SyncParam syncParam2 = (SyncParam) list2.get(index);
                            KeyedItem keyedItem = (KeyedItem) syncParam2.switchId;
                            Factory factory = (Factory) syncParam2.captured;
                            // Entries of the second list compute their value from a factory, and a
                            // null factory binds 0L.
                            ShortcutInfoHolder.bind(shortcutInfoHolder, keyedItem, factory != null ? ((ResultHolder2) factory.create()).value : 0L);
                            index++;
                        }
                    }
                    return UnitValue.INSTANCE;
                case 24:
                    SnapshotDao purchaseAction = (SnapshotDao) this.captured;
                    ThemeRecord themeRecord = (ThemeRecord) this.capturedOther;
                    purchaseAction.listener.insert((SqliteConnection) obj, themeRecord);
                    return UnitValue.INSTANCE;
                case 25:
                    SettingStore settingStore = (SettingStore) this.captured;
                    SettingRecord settingRecord = (SettingRecord) this.capturedOther;
                    settingStore.listener.insert((SqliteConnection) obj, settingRecord);
                    return UnitValue.INSTANCE;
                case 26:
                    ItemStoreHolder itemStoreHolder = (ItemStoreHolder) this.captured;
                    ItemCallback itemCallback = (ItemCallback) this.capturedOther;
                    ActiveSubscriber subscriber = (ActiveSubscriber) obj;
                    // The lock and the registry both come from the captured holder's two fields,
                    // and the enabled check and attach or detach happen under that one lock.
                    Lock lock = (Lock) itemStoreHolder.captured;
                    synchronized (lock) {
                        boolean enabled = subscriber.isEnabled();
                        SubscriberRegistry registry = (SubscriberRegistry) itemStoreHolder.capturedOther;
                        if (enabled) {
                            registry.attach(itemCallback, subscriber);
                        } else {
                            registry.detach(itemCallback);
                        }
                    }
                    return UnitValue.INSTANCE;
                case 27:
                    FloatHolder floatHolder = (FloatHolder) this.captured;
                    Action consumer = (Action) this.capturedOther;
                    // The pending value is read and cleared before the consumer runs, so a
                    // reentrant call during the consumer sees 0.
                    float pending = floatHolder.secondValue;
                    floatHolder.secondValue = 0.0f;
                    consumer.invoke(Float.valueOf(pending));
                    return UnitValue.INSTANCE;
                case 28:
                    TagSource tagSource = (TagSource) this.captured;
                    EntityDao entityDao = (EntityDao) this.capturedOther;
                    RecordTag recordTag = ((RecordTagSource) obj).getState();
                    // The tag's subtitle is set from the captured source before the insert, so the
                    // stored row carries it.
                    recordTag.subtitle = tagSource.listener;
                    try {
                        entityDao.add(recordTag);
                    } catch (SQLException e) {
                        ErrorLogger.log(e);
                    }
                    return UnitValue.INSTANCE;
                default:
                    WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) this.captured;
                    Context itemContext = (Context) this.capturedOther;
                    ThumbnailRequest itemAdapter = (ThumbnailRequest) obj;
                    ImageView imageView = wallpaperViewHolder.iconView;
                    ProviderHolder providerHolder = ExecutorHelper.instance;
                    // The image binder is set before the request is run, and the click listener is
                    // set after the observer is attached.
                    itemAdapter.binder = new ImageBinder(imageView);
                    ExecutorHelper.run(itemAdapter, false);
                    ViewObserver.attach(itemAdapter);
                    itemAdapter.listener = new ViewLambda(18, wallpaperViewHolder, itemContext);
                    return UnitValue.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Generic cast trick: T is erased, so throwing the argument unchecked lets checked exceptions
     * propagate without a throws clause or wrapping.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable toThrow) throws T {
        // Never returns normally; the declared RuntimeException return only lets callers write
        // throw rethrowUnchecked(...).
        throw (T) toThrow;
    }
}
