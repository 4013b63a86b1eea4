/*
 * Builds one of many unrelated ready-made values on demand: each instance is fixed to a branch by
 * the index given at construction, and every invoke call runs only that branch. Branches return
 * formatters, serializers, a colour filter, reflected database methods, shared singletons or
 * constants. Several branches first read a companion or holder field that they never use. The
 * lookup in branch 11 reads SqliteReflection's lazy value, so that value must be available before
 * a branch-11 instance is invoked.
 */
package app.core;

import kotlin.Unit;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.icu.text.MeasureFormat;
import android.os.CancellationSignal;

import dralalio.launcher.analytics.FirebaseEventValidator$EventDto;
import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.FlipClockStyle$Serialized;
import dralalio.launcher.ataglance.HorizontalClockStyle$Serialized;
import dralalio.launcher.backend.account.email.model.EmailSignInRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthAttachAccountRequest;
import dralalio.launcher.backend.account.model.google.GoogleAuthSigninRequest;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherCondition;
import dralalio.launcher.icon.IconShape;
import dralalio.launcher.theming.sharing.IconPackSurrogate;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.time.LocalDateTime;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

// Package: app.core

public final class DependencyProvider implements Factory {
    /**
     * Chooses the branch of invoke and never changes; any value outside 0–28 falls to the default
     * branch.
     */
    public final int switchIndex;

    public DependencyProvider(int i) {
        this.switchIndex = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = UnitValue.INSTANCE;
        switch (switchIndex) {
            case 0:
                // The hour comes from SyncSettings.apiLevel, and LocalDateTime.of throws
                // DateTimeException unless that value is 0–23.
                return LocalDateTime.of(2018, 8, 30, SyncSettings.apiLevel, 0);
            case 1:
                Locale locale = Locale.getDefault();
                // Each call builds a new formatter for whatever the default locale is at call
                // time; branch 2 differs only by using the NARROW width.
                return MeasureFormat.getInstance(locale, MeasureFormat.FormatWidth.WIDE);
            case 2:
                Locale narrowLocale = Locale.getDefault();
                return MeasureFormat.getInstance(narrowLocale, MeasureFormat.FormatWidth.NARROW);
            case 3: {
                EmailSignInRequest.Companion companion = EmailSignInRequest.Companion;
                return new ConstantSerializer(1);
            }
            case 4:
                return FlowDispatch.of(false);
            case 5:
                return new AtomicBoolean();
            case 6: {
                WallpaperBitmap.Companion companion = WallpaperBitmap.Companion;
                // Halves the contrast around mid-grey, then removes all saturation
                ColorMatrix contrastMatrix = new ColorMatrix();
                ColorMatrix grayMatrix = new ColorMatrix();
                grayMatrix.setSaturation(0.0f);
                // getArray exposes the 4x5 row-major matrix directly, so indexes 0, 6 and 12 scale
                // red, green and blue, and 4, 9 and 14 add constant offsets.
                float[] entries = contrastMatrix.getArray();
                // With scale 0.5 and offset 127.5, a channel of 0 becomes 127.5 and a channel of
                // 255 stays at 255.
                entries[0] = 0.5f;
                entries[6] = 0.5f;
                entries[12] = 0.5f;
                entries[4] = 127.5f;
                entries[9] = 127.5f;
                entries[14] = 127.5f;
                // preConcat applies the brightening step to the colour first and removes
                // saturation afterwards.
                grayMatrix.preConcat(contrastMatrix);
                return new ColorMatrixColorFilter(grayMatrix);
            }
            case 7: {
                FirebaseEventValidator$EventDto.Companion companion = FirebaseEventValidator$EventDto.Companion;
                SerializerHolder serializer = SerializerHolder.INSTANCE;
                return new SerializerDescriptor(serializer, serializer);
            }
            case 8: {
                FlipClockStyle$Serialized.Companion companion = FlipClockStyle$Serialized.Companion;
                ColorSource.Companion colorSourceCompanion = ColorSource.Companion;
                // Branches 8, 9, 17 and 18 all return the same ColorSource serializer.
                return colorSourceCompanion.serializer();
            }
            case 9: {
                FlipClockStyle$Serialized.Companion companion = FlipClockStyle$Serialized.Companion;
                ColorSource.Companion colorSourceCompanion = ColorSource.Companion;
                return colorSourceCompanion.serializer();
            }
            case 10:
                Method method = null;
                try {
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class[0]);
                    // setAccessible is needed because the method is not public; any Throwable from
                    // the lookup makes the branch return null.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable ignored) {
                    // hidden API not available, result stays null
                }
                return method;
            case 11:
                Method beginTransaction = null;
                try {
                    String[] names = SqliteReflection.names;
                    // If the lazy value is null, the search is skipped and null is returned.
                    Method sessionMethod = (Method) SqliteReflection.beginTransactionLazy.getValue();
                    if (sessionMethod != null) {
                        Class returnType = sessionMethod.getReturnType();
                        // Searches the declared methods of the returned session type for
                        // beginTransaction(int, SQLiteTransactionListener, int,
                        // CancellationSignal); any failure leaves the result null, and this method
                        // is not made accessible.
                        beginTransaction = returnType != null ? returnType.getDeclaredMethod("beginTransaction", new Class[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class}) : null;
                    }
                } catch (Throwable ignored) {
                    // hidden API not available, result stays null
                }
                return beginTransaction;
            case 12:
                return new ReflectionFallback();
            case 13: {
                // Reading the field makes sure SdkLevel is initialized
                int version = SdkLevel.version;
                return unit;
            }
            case 14: {
                GoogleAuthAttachAccountRequest.Companion companion = GoogleAuthAttachAccountRequest.Companion;
                return new ConstantSerializer(1);
            }
            case 15: {
                GoogleAuthSigninRequest.Companion companion = GoogleAuthSigninRequest.Companion;
                return new ConstantSerializer(1);
            }
            case 16:
                return unit;
            case 17: {
                HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
                ColorSource.Companion colorSourceCompanion = ColorSource.Companion;
                return colorSourceCompanion.serializer();
            }
            case 18: {
                HorizontalClockStyle$Serialized.Companion companion = HorizontalClockStyle$Serialized.Companion;
                ColorSource.Companion colorSourceCompanion = ColorSource.Companion;
                return colorSourceCompanion.serializer();
            }
            case 19:
                // This branch never returns a value, so a caller that reaches index 19 always gets
                // an exception.
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 20: {
                HourlyWeatherDataPoint.Companion companion = HourlyWeatherDataPoint.Companion;
                return new SerializerWrapper(WeatherCondition.Companion.serializer());
            }
            case 21:
                String[] packages = {"dralalio.launcher", "rk.android.app.shortcutmaker", "rk.android.app.themedicons"};
                // The three package names are passed in this fixed order.
                return PackageUtils.ofPackages(packages);
            case 22: {
                IconPackSurrogate.Companion companion = IconPackSurrogate.Companion;
                IconPackSerializer.Companion serializerCompanion = IconPackSerializer.Companion;
                return serializerCompanion.serializer();
            }
            case 23:
                IconShape[] values = IconShape.values();
                // The three serial names and the null annotation slots pair up by position with
                // IconShape.values(), so both need three entries in the same order.
                return UiHelpers2.createEnumDescriptor("dralalio.launcher.icon.IconShape", values, new String[]{"circle", "squircle", "rounded_square"}, new Annotation[][]{null, null, null});
            case 24:
                Api api = DispatcherRef.INSTANCE;
                DispatcherSource dispatcherSource = DispatcherSource.INSTANCE;
                return dispatcherSource.dispatcher;
            case 25:
                // The first call runs the lazy initializer, and later calls return the same cache
                // instance.
                return (DiskCache) DiskCacheHolder.instance$delegate.getValue();
            case 26: {
                EngineBase engine = EngineHolder.INSTANCE;
                // Reading EngineHolder.INSTANCE only forces that class to load before the factory
                // singleton is returned; branches 27 and 28 do the same and then return null and
                // true.
                return EngineFactory.INSTANCE;
            }
            case 27: {
                PlaceholderBase placeholder = PlaceholderHolder.INSTANCE;
                return null;
            }
            case 28: {
                OnboardingBase onboarding = OnboardingHolder.INSTANCE;
                return true;
            }
            default:
                // This branch catches every index above 28 and every negative index.
                return new FloatCompare(48.0f);
        }
    }
}
