/*
 * Holds a whole forecast as three lists of minutely, hourly and daily points and converts it to
 * and from its serialized form. Companion.serializer() returns the single $serializer instance,
 * whose children() takes the three list serializers from lazyChildSerializers. Those serializers
 * are therefore built only when a forecast is first serialized or decoded. create() and values()
 * keep the order minutely, hourly, daily.
 */
package dralalio.launcher.backend.weather.model;

import app.core.LazyValueFactory;
import app.core.ModelSerializer;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;

/** A weather forecast: its minutely, hourly and daily data points. */
public final class WeatherForecast {
    public static final Companion Companion = new Companion();
    /** The list serializers of the three lists, made when first needed (LazyValueFactory 26 to 28). */
    static final Lazy[] lazyChildSerializers = {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(26)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(27)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(28)),
    };

    public final List<MinutelyWeatherDataPoint> minutely;
    public final List<HourlyWeatherDataPoint> hourly;
    public final List<DailyWeatherDataPoint> daily;

    public WeatherForecast(List<MinutelyWeatherDataPoint> minutely, List<HourlyWeatherDataPoint> hourly, List<DailyWeatherDataPoint> daily) {
        this.minutely = minutely;
        this.hourly = hourly;
        this.daily = daily;
    }

    /** The static side of the forecast: its serializer. */
    public static final class Companion {
        public KSerializer<WeatherForecast> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends ModelSerializer<WeatherForecast> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.backend.weather.model.WeatherForecast", "minutely", "hourly", "daily");
        }

        @Override
        protected KSerializer[] children() {
            // Each call reads the lazies again; after the first, getValue() returns the stored
            // serializer without building it anew.
            return new KSerializer[]{(KSerializer) lazyChildSerializers[0].getValue(), (KSerializer) lazyChildSerializers[1].getValue(), (KSerializer) lazyChildSerializers[2].getValue()};
        }

        @Override
        @SuppressWarnings("unchecked")
        protected WeatherForecast create(Object[] v) {
            // The lists are taken unchecked, so their element types depend on the serializer at
            // the same index of children().
            return new WeatherForecast((List) v[0], (List) v[1], (List) v[2]);
        }

        @Override
        protected Object[] values(WeatherForecast f) {
            return new Object[]{f.minutely, f.hourly, f.daily};
        }
    }
}
