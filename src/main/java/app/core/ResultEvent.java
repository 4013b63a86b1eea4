package app.core;

/** The result of an ad load: code -1 means an ad is available. */
public final class ResultEvent {
    public final int code;

    public ResultEvent(int code) {
        this.code = code;
    }
}
