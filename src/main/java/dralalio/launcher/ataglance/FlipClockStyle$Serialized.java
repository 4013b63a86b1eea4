package dralalio.launcher.ataglance;

/**
 * The at-a-glance flip clock (digits on flip cards) style as themes store it (by {@code uuid}): the
 * digit colour and the card colour, each a {@link ColorSource}.
 */
public final class FlipClockStyle$Serialized {
    /** The companion whose child serializers (the two colours' ColorSource serializer) DependencyProvider gives. */
    public static final Companion Companion = new Companion();

    public final String uuid;
    public final ColorSource digitColor;
    public final ColorSource cardColor;

    public FlipClockStyle$Serialized(String uuid, ColorSource digitColor, ColorSource cardColor) {
        this.uuid = uuid;
        this.digitColor = digitColor;
        this.cardColor = cardColor;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
