package app.core;

/**
 * A post shown in a video sheet (a changelog post whose title is a string resource): its title
 * and message (string resources), the link to read more and the id of its video.
 */
public final class VideoDialogArgs extends ChangelogPost implements ActionParam2 {
    public final int titleRes;
    public final int messageRes;
    public final String videoId;

    public VideoDialogArgs(int titleRes, int messageRes, String url, String videoId) {
        super(null, url);
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.videoId = videoId;
    }
}
