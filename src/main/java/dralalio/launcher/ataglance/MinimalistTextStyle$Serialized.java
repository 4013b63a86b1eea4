package dralalio.launcher.ataglance;

/**
 * The at-a-glance minimalist text clock style as themes store it (by {@code uuid}): the
 * text colour and the accent colour, each a {@link ColorSource}.
 */
public final class MinimalistTextStyle$Serialized {
    /** The companion whose child serializers (the two colours' ColorSource serializer) DependencyProvider gives. */
    public static final Companion Companion = new Companion();

    public final String uuid;
    public final ColorSource textColor;
    public final ColorSource accentColor;

    public MinimalistTextStyle$Serialized(String uuid, ColorSource textColor, ColorSource accentColor) {
        this.uuid = uuid;
        this.textColor = textColor;
        this.accentColor = accentColor;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
