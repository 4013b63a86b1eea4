package dralalio.launcher.ataglance;

import app.core.LazyValueFactory;
import app.core.ModelSerializer;

import dralalio.launcher.ataglance.clock.VerticalClockView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * A vertical clock style as stored in themes (by uuid): the colours of the hours and minutes and
 * the colour pattern of each of its four digits.
 */
public final class VerticalClockStyle$Serialized {
    public static final Companion Companion = new Companion();
    /** The serializers of the colours and digit patterns, made when first needed (LazyValueFactory 19 to 24). */
    static final Lazy[] lazyChildSerializers = {
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(19)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(20)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(21)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(22)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(23)),
        LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new LazyValueFactory(24)),
    };

    public final String uuid;
    public final ColorSource hoursColor;
    public final ColorSource minutesColor;
    public final VerticalClockView.ColorPattern.Color[] digitPatterns;

    public VerticalClockStyle$Serialized(String uuid, ColorSource hoursColor, ColorSource minutesColor, VerticalClockView.ColorPattern.Color[] digitPatterns) {
        this.uuid = uuid;
        this.hoursColor = hoursColor;
        this.minutesColor = minutesColor;
        this.digitPatterns = digitPatterns;
    }

    /** The static side of the style: its serializer. */
    public static final class Companion {
        public KSerializer<VerticalClockStyle$Serialized> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer extends ModelSerializer<VerticalClockStyle$Serialized> {
        public static final $serializer INSTANCE = new $serializer();

        private $serializer() {
            super("dralalio.launcher.ataglance.VerticalClockStyle.Serialized", "uuid", "hours_color", "minutes_color",
                "digit_1", "digit_2", "digit_3", "digit_4");
        }

        @Override
        protected KSerializer[] children() {
            KSerializer[] children = new KSerializer[7];
            children[0] = StringSerializer.INSTANCE;
            for (int i = 0; i < lazyChildSerializers.length; i++) {
                children[i + 1] = (KSerializer) lazyChildSerializers[i].getValue();
            }
            return children;
        }

        @Override
        protected VerticalClockStyle$Serialized create(Object[] v) {
            VerticalClockView.ColorPattern.Color[] patterns = new VerticalClockView.ColorPattern.Color[4];
            for (int i = 0; i < 4; i++) {
                patterns[i] = (VerticalClockView.ColorPattern.Color) v[3 + i];
            }
            return new VerticalClockStyle$Serialized((String) v[0], (ColorSource) v[1], (ColorSource) v[2], patterns);
        }

        @Override
        protected Object[] values(VerticalClockStyle$Serialized s) {
            Object[] values = new Object[7];
            values[0] = s.uuid;
            values[1] = s.hoursColor;
            values[2] = s.minutesColor;
            for (int i = 0; i < 4; i++) {
                values[3 + i] = s.digitPatterns[i];
            }
            return values;
        }
    }
}
