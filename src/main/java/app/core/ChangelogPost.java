package app.core;

/** A blog post of the launcher's changelog, which its row opens (LambdaDispatcher 4). */
public final class ChangelogPost {
    public final String title;
    public final String url;

    public ChangelogPost(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
