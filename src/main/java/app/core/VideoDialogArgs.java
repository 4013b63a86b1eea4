package app.core;

/**
 * A post shown in a video sheet: its title and message (string resources), the link to read more
 * and the id of its video.
 */
public final class VideoDialogArgs implements ActionParam2 {
    public final int titleRes;
    public final int messageRes;
    public final String url;
    public final String videoId;

    public VideoDialogArgs(int titleRes, int messageRes, String url, String videoId) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.url = url;
        this.videoId = videoId;
    }
}
