package app.core;

/** The kind of a user profile the launcher shows apps of. */
public enum UserType {
    /** The user the launcher itself runs as. */
    PRIMARY,
    /** A managed (work) profile. */
    WORK,
    /** Android 15's private space. */
    PRIVATE_SPACE
}
