/*
 * Lazily builds one of many unrelated values from a single captured target object, with the branch
 * picked by an integer kind fixed at construction. invoke switches on kind and casts target to the
 * type that branch expects. It then returns a system service, a new object, a flag or the Unit
 * marker, and any kind outside 0–28 falls to the default branch, which reads stored revenue
 * values. The largest branch decodes an image in two passes over a peekable source: a bounds-only
 * pass, then a full decode with sampling, density scaling and orientation correction. Every
 * throwable, checked ones included, leaves invoke unchanged through sneakyThrow.
 */
package app.core;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import dralalio.launcher.analytics.KeyEventRevenueMap;
import dralalio.launcher.ataglance.clock.AnalogClockView;
import dralalio.launcher.backend.weather.model.DailyTemperatures;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.notification.batching.BatchedNotificationsActivity;
import dralalio.launcher.ui.HomeActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.Collections;

import kotlin.reflect.KProperty;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;

// Shared factory whose result is selected by kind, applied to the captured target.
public final class ImageSource implements Factory {
    /**
     * Branch selector read on each invoke call; it is never checked, so any value other than 0–28
     * silently takes the default branch.
     */
    public final int kind;
    /**
     * Input for the chosen branch, cast to a different type per kind; pairing a kind with the
     * wrong target type makes invoke throw ClassCastException.
     */
    public final Object target;

    /**
     * Stores the pair without validation; mismatches surface only when invoke runs.
     */
    public ImageSource(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Evaluates the branch afresh on every call, so side-effecting kinds (listener registration,
     * activity finish, preference write, latch wait) repeat each time.
     */
    @Override
    public final Object invoke() {
        try {
            switch (this.kind) {
                case 0:
                    // The service lookup may yield null; that is turned into an
                    // IllegalArgumentException instead of returning null to the caller.
                    Object alarmService = SystemServices.getService(((ContextHolder) this.target).context, AlarmManager.class);
                    if (alarmService == null) {
                        DatabaseUtils.throwIllegalArgument("Required value was null.");
                        return null;
                    }
                    return (AlarmManager) alarmService;
                case 1:
                    // Target is the paint style; each call returns a new antialiased paint with
                    // round stroke caps in that style.
                    Paint.Style style = (Paint.Style) this.target;
                    AnalogClockCompanion companion = AnalogClockView.Companion;
                    Paint paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setStyle(style);
                    paint.setStrokeCap(Paint.Cap.ROUND);
                    return paint;
                case 2:
                    FlowHelpers.collect((StateFlowCollector) this.target);
                    return UnitValue.INSTANCE;
                case 3:
                    UpdatesStoppedTipPresenter updatesStoppedTipPresenter = (UpdatesStoppedTipPresenter) this.target;
                    KProperty delegatedProperty = UpdatesStoppedTipPresenter.properties[0];
                    updatesStoppedTipPresenter.dismissed.set(true);
                    TipEventBus versionSource = updatesStoppedTipPresenter.eventBus;
                    versionSource.addListener(VersionEvent.ANDROID_VERSION_UPDATES_STOPPED, updatesStoppedTipPresenter);
                    versionSource.addListener(VersionEvent.ANDROID_VERSION_UNSUPPORTED, updatesStoppedTipPresenter);
                    return UnitValue.INSTANCE;
                case 4:
                    // Returns the holder's stream as-is, cast to the packet stream type.
                    return (PacketStream) ((StreamHolder) this.target).stream;
                case 5:
                    return (Drawable) this.target;
                case 6:
                    // Yields true only when a current id exists and parses into a custom icon
                    // style; a null id, a parse failure (the SerializationException is swallowed)
                    // or any other style all give false.
                    String currentId = ((IconPackRepository) ((IconPackHolder) this.target).repository).getCurrent();
                    boolean z = false;
                    if (currentId != null) {
                        IconStyle.Companion.getClass();
                        IconStyle iconStyle = null;
                        try {
                            iconStyle = IconStyleParser.parse(currentId);
                        } catch (SerializationException unused) {
                        }
                        if (iconStyle != null) {
                            z = iconStyle instanceof CustomIconStyle;
                        }
                    }
                    return Boolean.valueOf(z);
                case 7:
                    // Builds a launcher-style main intent aimed at the target's component; the
                    // flag constant is passed through unchanged.
                    return new Intent("android.intent.action.MAIN").addCategory("android.intent.category.LAUNCHER").setComponent(((LaunchTarget) this.target).activityInfo.component).setFlags(270532608);
                case 8:
                    return new ArrayWrapper(1, (Object[]) this.target);
                case 9:
                    return (InputMethodManager) ((BaseLauncherActivity) this.target).getSystemService("input_method");
                case 10:
                    return (ValueHolder) this.target;
                case 11:
                    BatchedNotificationsActivity batchedNotificationsActivity = (BatchedNotificationsActivity) this.target;
                    // Only reads the static; the activity is finished unless it is already
                    // finishing, so repeated calls are harmless.
                    int i = BatchedNotificationsActivity.REQUEST_CODE;
                    if (!batchedNotificationsActivity.isFinishing()) {
                        batchedNotificationsActivity.finish();
                    }
                    return UnitValue.INSTANCE;
                case 12:
                    ImageRequest imageRequest = (ImageRequest) this.target;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    ImageRequestOptions imageRequestOptions = imageRequest.options;
                    // The source is wrapped twice: the outer wrapper supports cheap copies so the
                    // header can be read twice and then decoded from the start, and the inner one
                    // records read errors, because decodeStream reports failure only as a null
                    // result.
                    okio.Source dataSource = imageRequest.source.getSource();
                    ErrorCapturingSource errorCapturingSource = new ErrorCapturingSource(dataSource);
                    PeekableSource peekableSource = new PeekableSource(errorCapturingSource);
                    // The first pass fills only outWidth, outHeight, outMimeType and outConfig,
                    // reading from a copy so the main source stays unconsumed.
                    options.inJustDecodeBounds = true;
                    PeekableSource copy = peekableSource.copy();
                    BitmapFactory.decodeStream(new SourceInputStream(copy, 1), null, options);
                    // A read error in the bounds pass is thrown here, before it can be mistaken
                    // for an undecodable image.
                    Exception exc = (Exception) errorCapturingSource.error;
                    if (exc != null) {
                        throw exc;
                    }
                    options.inJustDecodeBounds = false;
                    Paint defaultPaint = PaintDefaults.INSTANCE;
                    String str = options.outMimeType;
                    imageRequest.lock.getClass();
                    Orientation orientation;
                    // Orientation metadata is read only for these four MIME types; anything else,
                    // or an unknown type, uses the default orientation.
                    if (str != null && (str.equals("image/jpeg") || str.equals("image/webp") || str.equals("image/heic") || str.equals("image/heif"))) {
                        boolean exifSupported = ExifReader.SUPPORTED;
                        PeekableSource exifCopy = peekableSource.copy();
                        ExifReader exifReader = new ExifReader(new ExifStream(new SourceInputStream(exifCopy, 1)));
                        int attributeInt = exifReader.getAttributeInt(1);
                        // Codes 2, 4, 5 and 7 mark a mirrored image; the switch below maps codes 3
                        // and 4 to 180, 5 and 8 to 270, and 6 and 7 to 90 degrees, and all other
                        // codes mean no rotation.
                        boolean z2 = attributeInt == 2 || attributeInt == 7 || attributeInt == 4 || attributeInt == 5;
                        int attributeInt2 = exifReader.getAttributeInt(1);
                        int i2 = 0;
                        switch (attributeInt2) {
                            case 3:
                            case 4:
                                i2 = 180;
                                break;
                            case 5:
                            case 8:
                                i2 = 270;
                                break;
                            case 6:
                            case 7:
                                i2 = 90;
                                break;
                        }
                        orientation = new Orientation(z2, i2);
                    } else {
                        orientation = Orientation.DEFAULT;
                    }
                    int i3 = orientation.rotation;
                    boolean z3 = orientation.flip;
                    // Reading the metadata used another copy of the source, so errors are checked
                    // again before decoding.
                    Exception exc3 = (Exception) errorCapturingSource.error;
                    if (exc3 != null) {
                        throw exc3;
                    }
                    options.inMutable = false;
                    OptionKey colorSpaceKey = Defaults.COLOR_SPACE;
                    // A preferred color space is applied only when the options supply one;
                    // otherwise the decoder's own choice stands.
                    ColorSpace colorSpace2 = (ColorSpace) UiHelpers.getOrDefaultValue(imageRequestOptions, colorSpaceKey);
                    Context context = imageRequestOptions.context;
                    if (colorSpace2 != null) {
                        options.inPreferredColorSpace = (ColorSpace) UiHelpers.getOrDefaultValue(imageRequestOptions, colorSpaceKey);
                    }
                    options.inPremultiplied = ((Boolean) UiHelpers.getOrDefaultValue(imageRequestOptions, Defaults.PREMULTIPLIED)).booleanValue();
                    Bitmap.Config config = (Bitmap.Config) UiHelpers.getOrDefaultValue(imageRequestOptions, Defaults.CONFIG);
                    // Flipping or rotating later redraws the bitmap through a software Canvas, so
                    // a missing or HARDWARE config is replaced with ARGB_8888.
                    if ((z3 || i3 > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                        config = Bitmap.Config.ARGB_8888;
                    }
                    // RGB_565 halves memory and is allowed only for JPEG, which carries no alpha,
                    // and only when the config would otherwise be ARGB_8888.
                    if (((Boolean) UiHelpers.getOrDefaultValue(imageRequestOptions, Defaults.ALLOW_RGB565)).booleanValue()
                            && config == Bitmap.Config.ARGB_8888 && ObjectsUtil.areEqual(options.outMimeType, "image/jpeg")) {
                        config = Bitmap.Config.RGB_565;
                    }
                    // A wide-gamut source reported as RGBA_F16 keeps that depth unless a hardware
                    // bitmap was requested.
                    if (options.outConfig == Bitmap.Config.RGBA_F16 && config != Bitmap.Config.HARDWARE) {
                        config = Bitmap.Config.RGBA_F16;
                    }
                    options.inPreferredConfig = config;
                    int i4 = options.outWidth;
                    // Unknown or zero bounds skip sizing entirely and decode at full size.
                    if (i4 > 0 && options.outHeight > 0) {
                        // For 90 or 270 degrees, width and height are swapped so the target size
                        // is matched against the image as it will be shown.
                        if (i3 == 90 || i3 == 270) {
                            i4 = options.outHeight;
                        }
                        int i5 = (i3 == 90 || i3 == 270) ? options.outWidth : options.outHeight;
                        long calculate = SizeCalculator.calculate(i4, i5, imageRequestOptions.size, imageRequestOptions.scale, (ImageSize) UiHelpers.getOrDefaultValue(imageRequestOptions, ImageDefaults.size));
                        // The calculator packs the target width into the high 32 bits and the
                        // height into the low 32 bits.
                        int i6 = (int) (calculate >> 32);
                        int i7 = (int) (calculate & 4294967295L);
                        // Example: a 4000x3000 source with an 800x600 target gives 4000/800=5 and
                        // 3000/600=5, highestOneBit of each is 4, so inSampleSize is 4 and the
                        // decoded image is 1000x750.
                        int highestOneBit = Integer.highestOneBit(i4 / i6);
                        int highestOneBit2 = Integer.highestOneBit(i5 / i7);
                        int ordinal = imageRequestOptions.scale.ordinal();
                        int sampleSize;
                        // Scale ordinal 0 takes the smaller power-of-two factor and ordinal 1 the
                        // larger; any other ordinal is unreachable.
                        if (ordinal == 0) {
                            sampleSize = Math.min(highestOneBit, highestOneBit2);
                        } else if (ordinal != 1) {
                            Branches.unreachable();
                            return null;
                        } else {
                            sampleSize = Math.max(highestOneBit, highestOneBit2);
                        }
                        // A sample size below 1 (target larger than the source) is clamped to 1,
                        // meaning no subsampling.
                        int i8 = sampleSize >= 1 ? sampleSize : 1;
                        options.inSampleSize = i8;
                        double d = i8;
                        // Remaining scale after subsampling; in the example 800/(4000/4)=0.8 for
                        // both axes.
                        double d2 = i6 / (i4 / d);
                        double d3 = i7 / (i5 / d);
                        int ordinal2 = imageRequestOptions.scale.ordinal();
                        // Ordinal 0 keeps the larger of the two axis ratios and ordinal 1 the
                        // smaller, pairing with the sample-size choice above.
                        if (ordinal2 == 0) {
                            d2 = Math.max(d2, d3);
                        } else if (ordinal2 != 1) {
                            Branches.unreachable();
                            return null;
                        } else {
                            d2 = Math.min(d2, d3);
                        }
                        // Precision value 2 forbids upscaling, so any ratio above 1 is capped to
                        // 1.
                        if (imageRequestOptions.precision == 2 && d2 > 1.0d) {
                            d2 = 1.0d;
                        }
                        // BitmapFactory scales by inTargetDensity/inDensity, so one side is set to
                        // Integer.MAX_VALUE and the other is scaled by the ratio. For 0.8,
                        // inDensity is MAX_VALUE and inTargetDensity is round(2147483647*0.8),
                        // shrinking 1000x750 to about 800x600.
                        if (!(d2 == 1.0d)) {
                            options.inScaled = true;
                            if (d2 > 1.0d) {
                                options.inDensity = StringFormatter.roundToInt(2.147483647E9d / d2);
                                options.inTargetDensity = Integer.MAX_VALUE;
                            } else {
                                options.inDensity = Integer.MAX_VALUE;
                                options.inTargetDensity = StringFormatter.roundToInt(2.147483647E9d * d2);
                            }
                        } else {
                            options.inScaled = false;
                        }
                    } else {
                        options.inSampleSize = 1;
                        options.inScaled = false;
                    }
                    Bitmap bitmap;
                    try {
                        // The final decode consumes the main source; if it throws, the source is
                        // closed with the error attached before rethrowing.
                        bitmap = BitmapFactory.decodeStream(new SourceInputStream(peekableSource, 1), null, options);
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            StreamUtils.closeFinally(peekableSource, th);
                        }
                    }
                    peekableSource.close();
                    // Read errors during the full decode are surfaced ahead of the null-bitmap
                    // check below.
                    Exception exc4 = (Exception) errorCapturingSource.error;
                    if (exc4 != null) {
                        throw exc4;
                    }
                    if (bitmap != null) {
                        // Tags the bitmap with the display density so the drawable is not rescaled
                        // a second time by density.
                        bitmap.setDensity(context.getResources().getDisplayMetrics().densityDpi);
                        if (z3 || i3 > 0) {
                            // The flip and then the rotation are applied around the bitmap's
                            // centre. The mapped bounds are then moved back to the origin, so a
                            // 400x300 image turned 90 degrees lands fully inside a 300x400 canvas.
                            Matrix matrix = new Matrix();
                            float width = bitmap.getWidth() / 2.0f;
                            float height = bitmap.getHeight() / 2.0f;
                            if (z3) {
                                matrix.postScale(-1.0f, 1.0f, width, height);
                            }
                            if (i3 > 0) {
                                matrix.postRotate(i3, width, height);
                            }
                            float width2 = bitmap.getWidth();
                            float height2 = bitmap.getHeight();
                            RectF rectF = new RectF(0.0f, 0.0f, width2, height2);
                            matrix.mapRect(rectF);
                            if (rectF.left != 0.0f || rectF.top != 0.0f) {
                                matrix.postTranslate(-rectF.left, -rectF.top);
                            }
                            Bitmap rotatedBitmap;
                            // 90 and 270 degrees need swapped output dimensions; a null source
                            // config falls back to ARGB_8888.
                            if (i3 != 90 && i3 != 270) {
                                rotatedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());
                            } else {
                                rotatedBitmap = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), bitmap.getConfig() == null ? Bitmap.Config.ARGB_8888 : bitmap.getConfig());
                            }
                            new Canvas(rotatedBitmap).drawBitmap(bitmap, matrix, PaintDefaults.INSTANCE);
                            // The unrotated bitmap is recycled once drawn, so only the corrected
                            // copy survives.
                            bitmap.recycle();
                            bitmap = rotatedBitmap;
                        }
                        Resources resources = context.getResources();
                        // The flag is true when the image was subsampled or density-scaled, that
                        // is, not decoded at its native size.
                        return new DrawableResult(EventListCache.wrap(new BitmapDrawable(resources, bitmap)), options.inSampleSize > 1 || options.inScaled);
                    }
                    // Reached only when the decode returned null without any captured read error.
                    DatabaseUtils.throwError("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the image source (e.g. network, disk, or memory) as it's not encoded as a valid image format.");
                    return null;
                case 13:
                    // True at or above 0.5, so exactly 0.5 counts as true.
                    return Boolean.valueOf(((Number) ((PropertyHolder) this.target).getValue()).floatValue() >= 0.5f);
                case 14:
                    PrefsHelper.setBoolean((SharedPreferences) this.target, "dralalio.launcher.key.ANYCON_VOTING_RESULTS_TIP_HIDE_ALWAYS", false);
                    return UnitValue.INSTANCE;
                case 15:
                    return Collections.singletonList((SyncParam) this.target);
                case 16:
                    // Passes SQLite's in-memory database name, so nothing is written to disk.
                    return ((DatabaseFactory) this.target).openDatabase(":memory:");
                case 17:
                    DailyTemperatures dailyTemperatures = ((DailyWeatherDataPoint) this.target).temperatures;
                    // Builds a new temperatures instance from converted copies of all six
                    // readings, leaving the source point untouched.
                    return new DailyTemperatures(Conversions.toFloat(dailyTemperatures.day), Conversions.toFloat(dailyTemperatures.min), Conversions.toFloat(dailyTemperatures.max), Conversions.toFloat(dailyTemperatures.night), Conversions.toFloat(dailyTemperatures.evening), Conversions.toFloat(dailyTemperatures.morning));
                case 18:
                    Bitmap bitmap2 = ((BitmapHolder) this.target).bitmap;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    byte[] bytes;
                    try {
                        // The PNG output is lossless, so the quality argument 0 has no effect; the
                        // stream is closed on success and on failure.
                        Conversions.applyFilter(bitmap2, 0, 3).compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
                        bytes = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            StreamUtils.closeFinally(byteArrayOutputStream, th);
                        }
                    }
                    byteArrayOutputStream.close();
                    return bytes;
                case 19:
                    AppSelectionSheet appSelectionSheet = (AppSelectionSheet) this.target;
                    ScopeHelper sheetHelper = appSelectionSheet.helper;
                    // Launches the sheet's work asynchronously and returns at once without waiting
                    // for it.
                    CoroutineBuilders.launch(sheetHelper == null ? null : sheetHelper, null, 0, new LaunchBlock(appSelectionSheet, null, 1), 3);
                    return UnitValue.INSTANCE;
                case 20:
                    return BundleCodec.decode((Bundle) this.target);
                case 21:
                    ((LatchHolder) this.target).latch.await();
                    return UnitValue.INSTANCE;
                case 22:
                    SensorHolder sensorHolder = (SensorHolder) this.target;
                    boolean hasSensor = false;
                    // The sensor is looked up only when the feature flag is on; otherwise the
                    // result is false without touching the service.
                    if (FeatureFlags.sensorEnabled) {
                        Object service = SystemServices.getService(sensorHolder.context, SensorManager.class);
                        if (service == null) {
                            DatabaseUtils.throwIllegalArgument("Required value was null.");
                            return null;
                        }
                        if (((SensorManager) service).getDefaultSensor(36) != null) {
                            hasSensor = true;
                        }
                    }
                    return Boolean.valueOf(hasSensor);
                case 23:
                    DatabaseSpec databaseSpec = (DatabaseSpec) this.target;
                    DatabaseCallback factory = databaseSpec.factory;
                    String str2 = databaseSpec.name;
                    SQLiteOpenHelper helper;
                    // With a name and the no-backup option, the database lives under the no-backup
                    // files directory as an absolute path; otherwise the name (possibly null) is
                    // passed unchanged to the helper.
                    if (str2 != null && databaseSpec.useNoBackupDir) {
                        File file = new File(databaseSpec.context.getNoBackupFilesDir(), str2);
                        Context context4 = databaseSpec.context;
                        String absolutePath = file.getAbsolutePath();
                        DatabaseRef versionSpec3 = new DatabaseRef(16);
                        boolean z6 = databaseSpec.extra;
                        helper = new AppSqliteOpenHelper(context4, absolutePath, versionSpec3, factory, z6);
                    } else {
                        Context context2 = databaseSpec.context;
                        String str3 = databaseSpec.name;
                        DatabaseRef versionSpec = new DatabaseRef(16);
                        boolean z4 = databaseSpec.extra;
                        helper = new AppSqliteOpenHelper(context2, str3, versionSpec, factory, z4);
                    }
                    // The write-ahead-logging choice is applied before the helper is returned, so
                    // it is in place before the first open.
                    helper.setWriteAheadLoggingEnabled(databaseSpec.enableWal);
                    return helper;
                case 24:
                    HomeActivity homeActivity = (HomeActivity) this.target;
                    HomeCompanion homeCompanion = HomeActivity.Companion;
                    return new HomeScope(homeActivity);
                case 25:
                    CacheJournal cacheJournal = (CacheJournal) this.target;
                    try {
                        cacheJournal.writer.write(2, 0, false);
                    } catch (IOException e) {
                        // Write failures are reported to the journal's error handler instead of
                        // escaping invoke.
                        cacheJournal.onError(2, 2, e);
                    }
                    return UnitValue.INSTANCE;
                case 26:
                    Context context5 = (Context) ((MemoryCacheSource) this.target).context;
                    // The cache takes 20% of the app memory class, or 15% on a low-RAM device; if
                    // the low-RAM query throws, 20% is kept.
                    double d4 = 0.2d;
                    try {
                        if (context5.getSystemService(ActivityManager.class).isLowRamDevice()) {
                            d4 = 0.15d;
                        }
                    } catch (Exception unused2) {
                    }
                    if (!(0.0d <= d4 && d4 <= 1.0d)) {
                        DatabaseUtils.throwIllegalArgument("percent must be in the range [0.0, 1.0].");
                        return null;
                    }
                    EntryCache factory2 = new EntryCache(12);
                    int memoryClass = 256;
                    try {
                        ActivityManager activityManager = context5.getSystemService(ActivityManager.class);
                        // When that application-info flag bit is set, the large memory class is
                        // used; if either query fails, 256 is assumed.
                        memoryClass = (context5.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
                    } catch (Exception unused3) {
                    }
                    // The memory class is in megabytes, so with 256 and 20% the limit is
                    // 0.2*256*1048576, about 53.7 million bytes.
                    return new MemoryCache(new LruSizeCache((long) (d4 * (memoryClass * 1048576L)), factory2), factory2);
                case 27:
                    return (ConnectivityManager) ((ContextProvider) this.target).context.getSystemService("connectivity");
                case 28:
                    UriInfo wallpaperUri = ((UriHolder) this.target).uri;
                    // True for any non-local URI, and for a local URI only when it is already
                    // cached.
                    return Boolean.valueOf(!wallpaperUri.isLocal() || wallpaperUri.isCached());
                default:
                    // Reads the stored revenue map and falls back through getOrDefault when the
                    // read result is not a success.
                    return (KeyEventRevenueMap) ResultUtils.getOrDefault(((dralalio.launcher.analytics.KeyEventRevenueTracker) this.target).storage.read("key_event_revenue_values", (KSerializer) KeyEventRevenueMap.Companion.serializer()));
            }
        } catch (Throwable thrown) {
            // The generic cast lets checked exceptions, such as the read errors rethrown during
            // decoding, leave invoke unwrapped. The method never returns, so this throw statement
            // exists only to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
