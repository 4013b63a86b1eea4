package app.core;

import java.util.List;

/**
 * Tap-to-seek in a video of scenes (the explainer video's, {@link ExplainerTimings}): where a
 * position falls, how close to a scene's start a tap goes back a scene, and logging of the taps.
 */
public final class SeekHelper {
    /** Read where Kotlin code reads the Duration companion; carries no value of its own. */
    public static final int MODE = Delays.DEFAULT_DELAY;
    /** Within this time of a scene's start, a tap back goes to the scene before. */
    public static final long REWIND_THRESHOLD = ExplainerTimings.DELAY_1500_MS;

    private SeekHelper() {
    }

    /** The index of the scene the position falls in: the last scene starting at or before it, else 0. */
    public static int indexAt(long position, List sceneStarts) {
        for (int i = sceneStarts.size() - 1; i >= 0; i--) {
            if (Delays.compare(((Delays) sceneStarts.get(i)).value, position) <= 0) {
                return i;
            }
        }
        return 0;
    }

    /** Logs a tap on the video: event 11 back, 12 forward, at the scene index. */
    public static void track(int event, int sceneIndex) {
        ExplainerTimings.VideoSceneEvent(event, sceneIndex);
    }
}
