package app.core;

/** An object a library exposes as its entry point; reading it loads the library's state. */
public interface Api {
}
