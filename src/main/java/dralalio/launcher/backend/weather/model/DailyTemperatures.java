/*
 * Holds one day's six temperatures as boxed floats and converts them to and from the forecast's
 * serialized form. Companion.serializer() returns the single $serializer instance. That instance
 * pairs each field by position with a float serializer from children(), rebuilds an object from an
 * array of decoded values in create(), and takes one apart into the same order in values().
 */
package dralalio.launcher.backend.weather.model;

import app.core.ModelSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.FloatSerializer;

/** A day's temperatures (in the forecast's unit): day, minimum, maximum, night, evening, morning. */
public final class DailyTemperatures {
    public static final Companion Companion = new Companion();

    /** The static side of the model: its serializer. */
    public static final class Companion {
        public kotlinx.serialization.KSerializer<DailyTemperatures> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public final Float day;
    public final Float min;
    public final Float max;
    public final Float night;
    public final Float evening;
    public final Float morning;

    public DailyTemperatures(Float day, Float min, Float max, Float night, Float evening, Float morning) {
        this.day = day;
        this.min = min;
        this.max = max;
        this.night = night;
        this.evening = evening;
        this.morning = morning;
    }

    public static final class $serializer extends ModelSerializer<DailyTemperatures> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            // The six names line up by position with children(), create() and values(). Two differ
            // from the field names: index 4 ("eve") carries evening and index 5 ("morn") carries
            // morning.
            super("dralalio.launcher.backend.weather.model.DailyTemperatures", "day", "min", "max", "night", "eve", "morn");
        }

        @Override
        protected KSerializer[] children() {
            KSerializer f = FloatSerializer.INSTANCE;
            return new KSerializer[]{f, f, f, f, f, f};
        }

        @Override
        protected DailyTemperatures create(Object[] v) {
            return new DailyTemperatures((Float) v[0], (Float) v[1], (Float) v[2], (Float) v[3], (Float) v[4], (Float) v[5]);
        }

        @Override
        protected Object[] values(DailyTemperatures t) {
            return new Object[]{t.day, t.min, t.max, t.night, t.evening, t.morning};
        }
    }
}
