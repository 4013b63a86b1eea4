/*
 * Builds one of many kinds of values on demand, chosen by the selector fixed at construction: a
 * notification-connection check, serializers for usage, weather, wallpaper, clock and email
 * models, image loader providers, offset-aware date-time formatters, a disk cache sized from its
 * volume, a URL pattern holder and a window-layout adapter. Most cases construct a new object on
 * every invoke call and nothing is cached here, so a caller that needs one shared instance must
 * keep the first result.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import androidx.window.extensions.layout.WindowLayoutComponent;

import dralalio.launcher.ataglance.ColorSource;
import dralalio.launcher.ataglance.VerticalClockStyle$Serialized;
import dralalio.launcher.ataglance.clock.VerticalClockView;
import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.notification.NotificationListener;
import dralalio.launcher.onboarding.value_explainer.ValueExplainerConfig;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import java.io.File;
import java.time.format.DateTimeFormatterBuilder;

public final class LazyValueFactory implements Factory {
    /**
     * Cases 0 through 28 map to specific values; any other number, negative ones included, falls
     * through to the window-layout adapter probe in the default branch.
     */
    public final int selector;

    public LazyValueFactory(int that) {
        this.selector = that;
    }

    /**
     * Returns Object, so the caller must know from the selector which type to cast to; the default
     * branch can return null.
     */
    @Override
    public final Object invoke() {
        ConstantSerializer constantSerializer;
        SerializerWrapper serializerWrapper;
        switch (this.selector) {
            case 0:
                boolean z = false;
                NotificationListener.Companion.getClass();
                // True only when a listener instance exists and its connection field is set; a
                // missing listener counts the same as a disconnected one.
                NotificationListener notificationListener = ListenerProvider.getListener();
                Object connection = notificationListener != null ? notificationListener.connection : null;
                if (connection != null) {
                    z = true;
                }
                return Boolean.valueOf(z);
            case 1:
                return Boolean.TRUE;
            case 2:
                return new NoOpFactory();
            case 3:
                UsageReport.Companion.getClass();
                constantSerializer = new ConstantSerializer(1);
                return constantSerializer;
            case 4:
                UsageReport.Companion.getClass();
                serializerWrapper = new SerializerWrapper(UsageReport.FeedEntry.$serializer.INSTANCE);
                return serializerWrapper;
            case 5:
                UsageReport.Companion.getClass();
                serializerWrapper = new SerializerWrapper(UsageReport.Launch.$serializer.INSTANCE);
                return serializerWrapper;
            case 6:
                UsageReport.Companion.getClass();
                serializerWrapper = new SerializerWrapper(UsageReport.Notification.$serializer.INSTANCE);
                return serializerWrapper;
            case 7:
                UsageReport.Companion.getClass();
                serializerWrapper = new SerializerWrapper(UsageReport.Activity.$serializer.INSTANCE);
                return serializerWrapper;
            case 8:
                UsageReport.Companion.getClass();
                serializerWrapper = new SerializerWrapper(UsageReport.SurveyResponse.$serializer.INSTANCE);
                return serializerWrapper;
            case 9:
                // Cases 9 and 10 assemble an image loader the same way and differ only in the
                // numeric arguments given to the two SurveyActionDispatcher instances, one passed
                // in an array and one on its own, before build.
                LoaderConfig loaderConfig = new LoaderConfig(0);
                LoaderBuilder imageLoaderBuilder = new ImageLoaderBuilder(loaderConfig);
                Action[] actionArr = {new SurveyActionDispatcher(24)};
                SurveyActionDispatcher surveyActionDispatcherVar = new SurveyActionDispatcher(25);
                InterceptorRegistry.register(imageLoaderBuilder, actionArr, surveyActionDispatcherVar);
                return new ImageLoaderProvider(imageLoaderBuilder.build());
            case 10:
                LoaderConfig loaderConfig2 = new LoaderConfig(0);
                LoaderBuilder imageLoaderBuilder2 = new ImageLoaderBuilder(loaderConfig2);
                Action[] actionArr2 = {new SurveyActionDispatcher(18)};
                SurveyActionDispatcher surveyActionDispatcherVar3 = new SurveyActionDispatcher(19);
                InterceptorRegistry.register(imageLoaderBuilder2, actionArr2, surveyActionDispatcherVar3);
                return new ImageLoaderProvider(imageLoaderBuilder2.build());
            case 11:
                // Case 11 configures the builder through ImageLoaderConfigurator instead, applying
                // addDefaults before addExtras on the same builder.
                ImageLoaderBuilder imageLoaderBuilder3 = new ImageLoaderBuilder(new LoaderConfig(0));
                ImageLoaderConfigurator.addDefaults(imageLoaderBuilder3);
                ImageLoaderConfigurator.addExtras(imageLoaderBuilder3);
                return new ImageLoaderProvider(imageLoaderBuilder3.build());
            case 12:
                // With parseCaseInsensitive a lowercase z is accepted where Z is expected;
                // appendOffsetId prints offsets such as +05:30 and Z for zero.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffsetId().toFormatter();
            case 13:
                // Pattern +HHmmss uses no colons and drops zero minutes and seconds: +05:30 prints
                // as +0530, +02:00 as +02, and a zero offset as Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHmmss", "Z").toFormatter();
            case 14:
                // Pattern +HHMM always prints hours and minutes without a colon, so +02:00 prints
                // as +0200 and a zero offset as +0000 rather than Z.
                return new DateTimeFormatterBuilder().parseCaseInsensitive().appendOffset("+HHMM", "+0000").toFormatter();
            case 15:
                FileStorage fetchSourceVar = CoilSingletons.fileStorage;
                CacheFilePath pathVar = CoilSingletons.baseDirectory.resolve("coil3_disk_cache");
                long maxSize = 10485760L;
                try {
                    File file = pathVar.toFile();
                    // The directory is created before StatFs reads it; the mkdir result is
                    // ignored, so an already existing directory is fine.
                    file.mkdir();
                    String absolutePath = file.getAbsolutePath();
                    StatFs fs = new StatFs(absolutePath);
                    // Size comes from total block count times block size, so it reflects the whole
                    // volume, not free space: 1,000,000 blocks of 4096 bytes give 4,096,000,000
                    // bytes, 2% is 81,920,000 and lies inside the range, while a 64 GB volume
                    // gives about 1.28 GB and is cut to 262144000.
                    long blockCountLong = fs.getBlockCountLong();
                    // 2% of the volume, kept between 10 MB and 250 MB.
                    maxSize = NumberRanges.clamp((long) (0.02 * (fs.getBlockSizeLong() * blockCountLong)), 10485760L, 262144000L);
                } catch (Exception e) {
                    // Keep the minimum size when the directory cannot be measured.
                }
                return new DiskCache(maxSize, fetchSourceVar, pathVar);
            case 16:
                ValueExplainerConfig.Companion.getClass();
                return new SerializerWrapper(ValueExplainerConfigSerializer.INSTANCE);
            case 17:
                return new PatternHolder(Patterns.WEB_URL);
            case 18:
                VerifyEmailRequest.Companion.getClass();
                return new SerializerWrapper(new ConstantSerializer(3));
            case 19:
                VerticalClockStyle$Serialized.Companion.getClass();
                // Cases 19 and 20 both return the ColorSource serializer directly, not inside a
                // SerializerWrapper.
                return ColorSource.Companion.serializer();
            case 20:
                VerticalClockStyle$Serialized.Companion.getClass();
                return ColorSource.Companion.serializer();
            case 21:
                VerticalClockView.ColorPattern.Companion colorPattern = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors = VerticalClockView.ColorPattern.Color.values();
                // Cases 21 through 24 each build a new EnumSerializer under the fully qualified
                // enum name over all Color constants in the order values() returns them.
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors);
            case 22:
                VerticalClockView.ColorPattern.Companion colorPattern2 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors2 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors2);
            case 23:
                VerticalClockView.ColorPattern.Companion colorPattern3 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors3 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors3);
            case 24:
                VerticalClockView.ColorPattern.Companion colorPattern4 = VerticalClockView.ColorPattern.Companion;
                VerticalClockView.ColorPattern.Color[] colors4 = VerticalClockView.ColorPattern.Color.values();
                return new EnumSerializer("dralalio.launcher.ataglance.clock.VerticalClockView.ColorPattern.Color", colors4);
            case 25:
                WallpaperCollectionManifest.Companion.getClass();
                serializerWrapper = new SerializerWrapper(WallpaperInfo.Companion.serializer());
                return serializerWrapper;
            case 26:
                WeatherForecast.Companion.getClass();
                serializerWrapper = new SerializerWrapper(MinutelyWeatherDataPoint.$serializer.INSTANCE);
                return serializerWrapper;
            case 27:
                WeatherForecast.Companion.getClass();
                serializerWrapper = new SerializerWrapper(HourlyWeatherDataPoint.$serializer.INSTANCE);
                return serializerWrapper;
            case 28:
                WeatherForecast.Companion.getClass();
                serializerWrapper = new SerializerWrapper(DailyWeatherDataPoint.$serializer.INSTANCE);
                return serializerWrapper;
            default:
                try {
                    // The probe returns null when there is no class loader or no layout component,
                    // and any Throwable thrown while probing also ends in null.
                    ClassLoader classLoader = WindowLayoutBridge.class.getClassLoader();
                    WindowExtensionsProvider extensionsProvider = classLoader != null ? new WindowExtensionsProvider(classLoader, new TaggedDelegate(12, classLoader)) : null;
                    WindowLayoutComponent component = extensionsProvider != null ? extensionsProvider.getWindowLayoutComponent() : null;
                    if (component != null) {
                        // A fresh TaggedDelegate with the same tag and loader goes to the adapter;
                        // the one given to the provider is not reused.
                        TaggedDelegate taggedDelegate = new TaggedDelegate(12, classLoader);
                        // Newest matching adapter wins: version 9 or above gets V9, 6 to 8 V6, 2
                        // to 5 V2, exactly 1 V1, and 0 or below the no-op adapter; version 7, for
                        // example, fails the first test and returns V6.
                        int version = ExtensionsVersion.getVersion();
                        if (version >= 9) {
                            return new WindowLayoutAdapterV9(component, taggedDelegate);
                        }
                        if (version >= 6) {
                            return new WindowLayoutAdapterV6(component, taggedDelegate);
                        }
                        if (version >= 2) {
                            return new WindowLayoutAdapterV2(component, taggedDelegate);
                        }
                        if (version == 1) {
                            return new WindowLayoutAdapterV1(component, taggedDelegate);
                        }
                        return new NoOpWindowLayoutAdapter();
                    }
                } catch (Throwable th) {
                    // Window extensions are unusable; no adapter is provided.
                }
                return null;
        }
    }
}
