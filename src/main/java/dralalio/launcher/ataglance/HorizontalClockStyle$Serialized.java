package dralalio.launcher.ataglance;

/**
 * The at-a-glance horizontal clock (hours and minutes side by side) style as themes store it (by {@code uuid}): the
 * hour colour and the minute colour, each a {@link ColorSource}.
 */
public final class HorizontalClockStyle$Serialized {
    /** The companion whose child serializers (the two colours' ColorSource serializer) DependencyProvider gives. */
    public static final Companion Companion = new Companion();

    public final String uuid;
    public final ColorSource hourColor;
    public final ColorSource minuteColor;

    public HorizontalClockStyle$Serialized(String uuid, ColorSource hourColor, ColorSource minuteColor) {
        this.uuid = uuid;
        this.hourColor = hourColor;
        this.minuteColor = minuteColor;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
