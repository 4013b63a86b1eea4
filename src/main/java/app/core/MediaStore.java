package app.core;

/**
 * The user's media (images and videos) the launcher reads. One of the types the dependency graph hands out.
 */
public class MediaStore {
}
