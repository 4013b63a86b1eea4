package app.core;

/**
 * The token {@link SuspendableTask#tryResume} hands back for a successful resume; callers only test it against null.
 */
public interface ResumeToken {
}
