package app.core;

/**
 * A blog post of the launcher's changelog, which its row opens (LambdaDispatcher 4); one shown in
 * a video sheet is a {@link VideoDialogArgs}.
 */
public class ChangelogPost {
    public final String title;
    public final String url;

    public ChangelogPost(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
