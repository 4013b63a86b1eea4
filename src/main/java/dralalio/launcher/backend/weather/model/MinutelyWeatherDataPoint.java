/*
 * Holds one forecast minute and converts it to and from its serialized form through the single
 * $serializer instance that Companion.serializer() returns. The serializer pairs two fields by
 * position: time with a long serializer and precipitation with a float serializer. create() reads
 * the decoded values in that order, and values() writes them back the same way.
 */
package dralalio.launcher.backend.weather.model;

import app.core.ModelSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.LongSerializer;

/** A minute of the forecast: its time (epoch seconds) and precipitation (mm). */
public final class MinutelyWeatherDataPoint {
    public static final Companion Companion = new Companion();

    /** The static side of the model: its serializer. */
    public static final class Companion {
        public kotlinx.serialization.KSerializer<MinutelyWeatherDataPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final Long time;
    public final Float precipitation;

    public MinutelyWeatherDataPoint(Long time, Float precipitation) {
        this.time = time;
        this.precipitation = precipitation;
    }

    public static final class $serializer extends ModelSerializer<MinutelyWeatherDataPoint> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint", "dt", "precipitation");
        }

        @Override
        protected KSerializer[] children() {
            return new KSerializer[]{LongSerializer.INSTANCE, FloatSerializer.INSTANCE};
        }

        @Override
        protected MinutelyWeatherDataPoint create(Object[] v) {
            // If either index holds a value of another type, the cast throws ClassCastException
            // and no point is built.
            return new MinutelyWeatherDataPoint((Long) v[0], (Float) v[1]);
        }

        @Override
        protected Object[] values(MinutelyWeatherDataPoint p) {
            return new Object[]{p.time, p.precipitation};
        }
    }
}
