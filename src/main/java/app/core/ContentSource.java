package app.core;

/**
 * The launcher's content source, one of the types the dependency graph hands out (also what
 * RouterCallbacks' registration token continuation is bound to).
 */
public class ContentSource {
}
