package app.core;

/** Reads the remote config's consent update mode: 1 is V1, 2 is V2. */
public final class UpdateModeMapper {
    private UpdateModeMapper() {
    }

    /** The mode for a config value, or null for a missing or unknown value. */
    public static UpdateMode fromValue(Integer value) {
        if (value == null) {
            return null;
        }
        switch (value) {
            case 1:
                return UpdateMode.V1;
            case 2:
                return UpdateMode.V2;
            default:
                return null;
        }
    }
}
