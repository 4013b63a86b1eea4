package app.core;

/** Shows the user an error of a request, under a title. */
public interface ErrorCallback {
    void report(String title, Exception error);
}
