package app.core;

/**
 * Shows composed content: {@link #setContent} replaces what it shows.
 */
public class ContentHost {
    public KeyedLambda content;

    public void setContent(KeyedLambda content) {
        this.content = content;
    }
}
