package app.core;

import java.util.ArrayList;

/** A profile source that lists the user profiles of the current user (the user itself first). */
public abstract class ProfileRegistry extends ProfileSource {
    /** The profiles as UserHandles. */
    public abstract ArrayList getUserProfiles();
}
