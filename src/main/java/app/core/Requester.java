package app.core;

/** What a permission request is made for: the package asking. */
public interface Requester {
    String packageName();
}
