/*
 * Holds one forecast day and converts it to and from its serialized form through the single
 * $serializer instance that Companion.serializer() returns. That instance pairs each field by
 * position with a child serializer, builds a point from decoded values in create(), and takes one
 * apart in the same order in values(). The temperatures go through DailyTemperatures' own
 * serializer, so a day nests that object.
 */
package dralalio.launcher.backend.weather.model;

import app.core.ModelSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.StringSerializer;

/** A day of the forecast: its time (epoch seconds), temperatures and weather condition. */
public final class DailyWeatherDataPoint {
    public static final Companion Companion = new Companion();

    /** The static side of the model: its serializer. */
    public static final class Companion {
        public kotlinx.serialization.KSerializer<DailyWeatherDataPoint> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final Long time;
    public final DailyTemperatures temperatures;
    public final String condition;

    public DailyWeatherDataPoint(Long time, DailyTemperatures temperatures, String condition) {
        this.time = time;
        this.temperatures = temperatures;
        this.condition = condition;
    }

    public static final class $serializer extends ModelSerializer<DailyWeatherDataPoint> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // Two serialized names differ from the field names: index 0 "dt" holds time and index
            // 1 "temp" holds temperatures. Reordering these names needs the same change in
            // children(), create() and values().
            super("dralalio.launcher.backend.weather.model.DailyWeatherDataPoint", "dt", "temp", "condition");
        }

        @Override
        protected KSerializer[] children() {
            return new KSerializer[]{LongSerializer.INSTANCE, DailyTemperatures.$serializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        protected DailyWeatherDataPoint create(Object[] v) {
            return new DailyWeatherDataPoint((Long) v[0], (DailyTemperatures) v[1], (String) v[2]);
        }

        @Override
        protected Object[] values(DailyWeatherDataPoint p) {
            return new Object[]{p.time, p.temperatures, p.condition};
        }
    }
}
