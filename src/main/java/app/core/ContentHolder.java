package app.core;

/**
 * Read and replace access to a single Content value.
 */
public interface ContentHolder {
    Content getContent();

    void setContent(Content content);
}
