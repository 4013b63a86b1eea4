package app.core;

/**
 * Keys of an {@link ActivityOwner}'s configuration extras.
 */
public final class ConfigKeys {
    /** The scale the owner reports its start with; 1.0 when absent. */
    public static final String scale = "scale";
    /** The owner's name. */
    public static final String NAME = "name";

    private ConfigKeys() {
    }
}
