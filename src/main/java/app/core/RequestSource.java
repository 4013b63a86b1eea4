package app.core;

/** The shell commands are run in. */
public interface RequestSource {
}
