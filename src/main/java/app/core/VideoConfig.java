package app.core;

/** The player a video sheet plays its video with. */
public final class VideoConfig {
    public final AudioFocusHolder player;

    public VideoConfig(AudioFocusHolder player) {
        this.player = player;
    }
}
