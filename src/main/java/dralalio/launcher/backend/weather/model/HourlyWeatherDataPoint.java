/*
 * Holds one forecast hour and converts it to and from its serialized form through the single
 * $serializer instance that Companion.serializer() returns. The child serializers, the
 * decoded-value array read by create() and the array built by values() all share one order: time,
 * temperature, condition. Unlike the daily point, temperature here is a single float rather than a
 * nested object, though both use the name "temp".
 */
package dralalio.launcher.backend.weather.model;

import app.core.ModelSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** An hour of the forecast: its time (epoch seconds), temperature and weather condition. */
public final class HourlyWeatherDataPoint {
    public static final Companion Companion = new Companion();

    /** The static side of the model: its serializer. */
    public static final class Companion {
        public kotlinx.serialization.KSerializer<HourlyWeatherDataPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final Long time;
    public final Float temperature;
    public final String condition;

    public HourlyWeatherDataPoint(Long time, Float temperature, String condition) {
        this.time = time;
        this.temperature = temperature;
        this.condition = condition;
    }

    public static final class $serializer extends ModelSerializer<HourlyWeatherDataPoint> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Index 0 is named "dt" and carries time, and index 1 "temp" carries temperature. Each
            // name must stay at the index of its field in the three methods below.
            super("dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint", "dt", "temp", "condition");
        }

        @Override
        protected KSerializer[] children() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        protected HourlyWeatherDataPoint create(Object[] v) {
            return new HourlyWeatherDataPoint((Long) v[0], (Float) v[1], (String) v[2]);
        }

        @Override
        protected Object[] values(HourlyWeatherDataPoint p) {
            return new Object[]{p.time, p.temperature, p.condition};
        }
    }
}
