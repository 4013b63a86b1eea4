/*
 * Runs one of several small actions chosen by an integer id, applying it to a fixed receiver, a
 * captured value and the argument passed to invoke. The actions cover wallpaper fling scaling,
 * drawing a bitmap, row updates through stores' daos, weather city and unit dialogs, opening a
 * link, ref-counted insets listener attachment, and raw SQL reads and writes on the workspec
 * table. Each branch casts receiver, capture and params to the types that id expects, so an
 * instance only works with arguments built for its id. Any Throwable raised inside is rethrown
 * unchecked.
 */
package app.core;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;

import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.NetworkRequestCompat;

import dralalio.launcher.R;
import dralalio.launcher.theming.editor.WallpaperCropView;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Each instance binds one branch; invoke returns Unit for side-effect branches and a computed
 * value for branches 7, 8, 9, 11 and 13.
 */
public final class LambdaInvoker implements Action {
    /**
     * Selects the switch branch; any value outside 0 to 13 falls to the default style update.
     */
    public final int id;
    public final Object receiver;
    public final Object capture;

    public LambdaInvoker(int id, Object receiver, Object capture) {
        this.id = id;
        this.receiver = receiver;
        this.capture = capture;
    }

    @Override
    public final Object invoke(Object params) {
        try {
            // Shared return value for every branch that produces no result of its own.
            Unit localUnit = Unit.INSTANCE;

            switch (id) {
                case 0: {
                    View wallpaper = (WallpaperCropView) receiver;
                    FlingRunnable fling = (FlingRunnable) capture;
                    float velocity = (float) (Float) params;

                    AnimationFactory2 state = (AnimationFactory2) fling.stateFlow.getValue();
                    // A zero velocity posts nothing, so a tap without a fling leaves the scale
                    // alone.
                    if (velocity != 0.0f) {
                        // Map the fling velocity per dp onto a 0..1 scroll amount using a power curve.
                        float densityPerSecond = velocity / wallpaper.getContext().getResources().getDisplayMetrics().density;
                        // Example: 6000 px/s at density 2 gives 3000 dp/s, 3000 / 12000 = 0.25,
                        // and 0.25 to the power 0.8 is about 0.33; anything at or above 12000 dp/s
                        // reaches 1 and is capped by the clamp.
                        float scrollAmount = (float) Math.pow(Math.abs(densityPerSecond / 12000f), 0.8f);
                        scrollAmount = MathUtil.clamp(scrollAmount, 0f, 1f);
                        // The same state and amount are used by one runnable on the next frame and
                        // by a second one 160 ms later, so both see the state read before posting.
                        wallpaper.post(new ScaleRunnable(state, wallpaper, scrollAmount));
                        wallpaper.postDelayed(new DelayedScaleRunnable(state, wallpaper, scrollAmount), 160);
                    }
                    return localUnit;
                }
                case 1: {
                    Bitmap bitmap = (Bitmap) receiver;
                    Matrix matrix = (Matrix) capture;
                    Canvas canvas = (Canvas) params;

                    // A null paint draws the bitmap with default paint settings, transformed only
                    // by the matrix.
                    canvas.drawBitmap(bitmap, matrix, null);
                    return localUnit;
                }
                case 2: {
                    WallpaperStore store = (WallpaperStore) receiver;
                    WallpaperRecord record = (WallpaperRecord) capture;
                    DbConnection db = (DbConnection) params;

                    // Persists the captured record on the connection passed in, so the write joins
                    // whatever transaction owns that connection.
                    store.dao.update(db, record);
                    return localUnit;
                }
                case 3: {
                    IconStore store = (IconStore) receiver;
                    IconRecord record = (IconRecord) capture;
                    DbConnection db = (DbConnection) params;

                    store.dao.update(db, record);
                    return localUnit;
                }
                case 4: {
                    DataHolder holder = (DataHolder) receiver;
                    CityListener listener = (CityListener) capture;
                    DialogBuilder dialogBuilder = (DialogBuilder) params;

                    // The dialog is tagged and given a title before input is enabled, and the
                    // input setup below supplies the hint, icon and callbacks.
                    DialogBuilder.setHostTag(dialogBuilder, "weather_enter_city");
                    Context context = dialogBuilder.context;
                    dialogBuilder.setTitle(context.getText(R.string.weather_location_fixed));
                    dialogBuilder.tag = "WEATHER_LOCATION";
                    DialogBuilder.enableInput(dialogBuilder);

                    // The DialogCallback keeps the holder and listener so the entered city can be
                    // delivered back; DismissCallback handles closing.
                    DialogBuilder.setInputDialog(dialogBuilder, null, context.getString(R.string.weather_location_your_city_or_address), null, R.drawable.ic_ip_act_location, 113, null, null, new DialogCallback(7, holder, listener), new DismissCallback(2), 397);
                    return localUnit;
                }
                case 5: {
                    TemperatureUnit option = (TemperatureUnit) receiver;
                    CityListener listener = (CityListener) capture;
                    DialogScope dialogScope = (DialogScope) params;

                    DialogScope.setHostTag(6, dialogScope, "weather_temperature_unit");
                    Context context = dialogScope.context;
                    dialogScope.setSubtitle(context.getText(R.string.pref_weather_units), null);
                    CharSequence label = context.getText(R.string.weather_unit_metric);
                    // Only Celsius and Fahrenheit are offered, labelled metric and imperial.
                    DialogScope.addOption(dialogScope, TemperatureUnit.CELSIUS, label, null, null, null, null, false, false, null, null, 1020);
                    label = context.getText(R.string.weather_unit_imperial);
                    DialogScope.addOption(dialogScope, TemperatureUnit.FAHRENHEIT, label, null, null, null, null, false, false, null, null, 1020);
                    // Preselects the unit currently in use.
                    dialogScope.setValue(option);
                    dialogScope.onSelected = new DialogCallback(6, option, listener);
                    // Keeps the dialog open after a choice so selection alone does not dismiss it.
                    dialogScope.closeOnSelect = false;
                    return localUnit;
                }
                case 6: {
                    Context context = (Context) receiver;
                    String tag = (String) capture;
                    View animView = (View) params;

                    // Only the context and the captured string are used to open the link; the
                    // clicked view is not consulted.
                    AnimatorAwaiter.openUrl(context, tag);
                    return localUnit;
                }
                case 7: {
                    ProgressStore store = (ProgressStore) receiver;
                    ProgressRecord record = (ProgressRecord) capture;
                    DbConnection db = (DbConnection) params;

                    // Unlike the other update branches, this one returns the dao's result to the
                    // caller.
                    return store.dao.updateAndReturn(db, record);
                }
                case 8: {
                    Iterable<WorkItem> workItems = (List<WorkItem>) receiver;
                    CoroutineFunction convert = (CoroutineFunction) capture;
                    EntityDao dao = (EntityDao) params;

                    // The list is presized from the input's size, with 10 passed as the fallback.
                    ArrayList<Object> entities = new ArrayList<>(CollectionCapacity.collectionSizeOrDefault(workItems, 10));
                    for (WorkItem workItem : workItems) {
                        // Each item goes through the dao's converter before its record is read, so
                        // the callback and entity mapping see the converted item.
                        workItem = (WorkItem) dao.converter.convert(workItem);
                        ProgressRecord item = workItem.getRecord();
                        // Called before toEntity, so changes the callback makes to the record
                        // appear in the stored entity; output order follows input order.
                        convert.invoke(workItem, item);
                        Object entity = dao.toEntity(item);
                        entities.add(entity);
                    }
                    return entities;
                }
                case 9: {
                    AttachHolder holder = (AttachHolder) receiver;
                    View view = (View) capture;
                    ViewOwner owner = (ViewOwner) params;

                    InsetsListener listener = holder.listener;
                    // The first accessor installs the listener on the view.
                    if (holder.accessCount == 0) {
                        WeakHashMap viewMap = ViewCallbacks.viewMap;
                        ViewElevationUtils.bindListener(view, listener);
                        // Insets are only dispatched to attached views, so a detached view gets
                        // them once the attach listener fires instead.
                        if (view.isAttachedToWindow()) {
                            view.requestApplyInsets();
                        }
                        view.addOnAttachStateChangeListener(listener);
                        ViewCallbacks.addStateListener(view, listener);
                    }
                    // Counts every access, so the second and later calls reuse the already
                    // installed listener.
                    holder.accessCount++;

                    // Each caller receives its own ViewInvoker built from the holder and view.
                    Object result = new ViewInvoker(1, holder, view);
                    return result;
                }
                case 10: {
                    TextSaver saver = (TextSaver) receiver;
                    TextRecord record = (TextRecord) capture;
                    DbConnection db = (DbConnection) params;

                    saver.dao.update(db, record);
                    return localUnit;
                }
                case 11: {
                    WorkInfo.State state = (WorkInfo.State) receiver;
                    String spec = (String) capture;
                    DbConnection db = (DbConnection) params;

                    String query = "UPDATE workspec SET state=? WHERE id=?";
                    // The finally block closes the statement even when binding or stepping throws.
                    SqliteStatement st = db.prepare(query);
                    try {
                        // The state enum is stored as the integer from stateToInt, the same
                        // mapping intToState reverses when reading.
                        st.bindLong(1, ErrorLogger.stateToInt(state));
                        st.bindString(2, spec);
                        st.step();
                        // Returns whatever countRows reports on the same connection right after
                        // the update step.
                        return CacheFactory.countRows(db);
                    } finally {
                        st.close();
                    }
                }
                case 12: {
                    Data newOutput = (Data) receiver;
                    String spec = (String) capture;
                    DbConnection db = (DbConnection) params;

                    SqliteStatement st = db.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        Data empty = Data.EMPTY;
                        // The output Data is serialised to a byte blob before binding, matching
                        // the fromBlob read in branch 13.
                        byte[] data = CacheFactory.toBlob(newOutput);
                        st.bindBlob(1, data);
                        st.bindString(2, spec);
                        st.step();
                        return localUnit;
                    } finally {
                        st.close();
                    }
                }
                case 13: {
                    String name = (String) receiver;
                    WorkSpecDao dao = (WorkSpecDao) capture;
                    DbConnection db = (DbConnection) params;

                    // Column positions in this list are the indices read below: 0 id, 1 state, 2
                    // output, up to 22 stop_reason.
                    String query = "SELECT id, state, output, run_attempt_count, generation, required_network_type, required_network_request, requires_charging, requires_device_idle, requires_battery_not_low, requires_storage_not_low, trigger_content_update_delay, trigger_max_content_delay, content_uri_triggers, initial_delay, interval_duration, flex_duration, backoff_policy, backoff_delay_duration, last_enqueue_time, period_count, next_schedule_time_override, stop_reason FROM workspec WHERE id IN (SELECT work_spec_id FROM workname WHERE name=?)";
                    SqliteStatement st = db.prepare(query);
                    try {
                        st.bindString(1, name);
                        ReaderStack map = new ReaderStack(0);
                        ReaderStack map2 = new ReaderStack(0);
                        String stringValue2;
                        // First pass only collects ids, giving each distinct id one empty list in
                        // each map; a repeated id keeps its first list.
                        while (st.step()) {
                            stringValue2 = st.getText(0);
                            if (!map.containsKey(stringValue2)) {
                                map.put(stringValue2, new ArrayList());
                            }

                            stringValue2 = st.getText(0);
                            if (!map2.containsKey(stringValue2)) {
                                map2.put(stringValue2, new ArrayList());
                            }
                        }

                        // Rewinds the statement so the same result set can be read again after the
                        // related rows are loaded.
                        st.reset();
                        // Fills the lists created above, which the second pass then attaches to
                        // each row.
                        dao.populatePrerequisites(db, map);
                        dao.populateDependents(db, map2);
                        ArrayList list = new ArrayList();
                        // Second pass builds one WorkInfoRow per result row; with no matching name
                        // both passes see no rows and an empty list is returned.
                        while (st.step()) {
                            stringValue2 = st.getText(0);
                            WorkInfo.State state = ErrorLogger.intToState((int) st.getLong(1));
                            byte[] blob = st.getBlob(2);
                            Data empty = Data.EMPTY;
                            Data output = CacheFactory.fromBlob(blob);
                            int runAttemptCount = (int) st.getLong(3);
                            int generation = (int) st.getLong(4);
                            long initialDelay = st.getLong(14);
                            long intervalDuration = st.getLong(15);
                            long flexDuration = st.getLong(16);
                            int backoffPolicy = ErrorLogger.intToBackoffPolicy((int) st.getLong(17));
                            long backoffDelayDuration = st.getLong(18);
                            long lastEnqueueTime = st.getLong(19);
                            int periodCount = (int) st.getLong(20);
                            long nextScheduleTimeOverride = st.getLong(21);
                            int stopReason = (int) st.getLong(22);
                            int networkTypeValue = (int) st.getLong(5);
                            int networkType = ErrorLogger.intToNetworkType(networkTypeValue);
                            byte[] constraintBlob = st.getBlob(6);
                            NetworkRequestCompat constraints = ErrorLogger.blobToConstraints(constraintBlob);
                            // Integer columns are turned into booleans, with any nonzero value
                            // meaning true.
                            boolean requiresCharging = ((int) st.getLong(7)) != 0;
                            boolean requiresDeviceIdle = ((int) st.getLong(8)) != 0;
                            boolean requiresBatteryNotLow = ((int) st.getLong(9)) != 0;
                            boolean requiresStorageNotLow = ((int) st.getLong(10)) != 0;
                            long contentTriggerUpdateDelayMillis = st.getLong(11);
                            long contentTriggerMaxContentDelayMillis = st.getLong(12);
                            byte[] contentUriTriggersBlob = st.getBlob(13);
                            LinkedHashSet contentUriTriggers = ErrorLogger.blobToContentUriTriggers(contentUriTriggersBlob);

                            // Groups the network and device conditions, read from columns 5 to 13,
                            // into one object passed to the row.
                            BackoffPolicy constraintSet = new BackoffPolicy(
                                    constraints,
                                    networkType,
                                    requiresCharging,
                                    requiresDeviceIdle,
                                    requiresBatteryNotLow,
                                    requiresStorageNotLow,
                                    contentTriggerUpdateDelayMillis,
                                    contentTriggerMaxContentDelayMillis,
                                    contentUriTriggers
                            );

                            String textValue = st.getText(0);
                            // Fetches the list filled for this id by populatePrerequisites;
                            // dependents come from the second map the same way.
                            List prerequisites = (List) MapLookup.lookup(textValue, map);
                            textValue = st.getText(0);
                            List dependents = (List) MapLookup.lookup(textValue, map2);

                            WorkInfoRow spec = new WorkInfoRow(
                                    stringValue2,
                                    state,
                                    output,
                                    initialDelay,
                                    intervalDuration,
                                    flexDuration,
                                    constraintSet,
                                    runAttemptCount,
                                    backoffPolicy,
                                    backoffDelayDuration,
                                    lastEnqueueTime,
                                    periodCount,
                                    generation,
                                    nextScheduleTimeOverride,
                                    stopReason,
                                    prerequisites,
                                    dependents
                            );

                            list.add(spec);
                        }
                        return list;
                    } finally {
                        st.close();
                    }
                }
                default: {
                    StyleStore entity = (StyleStore) receiver;
                    StyleRecord srcEntity = (StyleRecord) capture;
                    DbConnection db = (DbConnection) params;

                    entity.dao.update(db, srcEntity);
                    return localUnit;
                }
            }
        } catch (Throwable thrown) {
            // Lets checked exceptions from the branches leave invoke, which declares none, without
            // wrapping them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast never fails and the original throwable propagates as
        // is.
        throw (T) thrown;
    }
}
