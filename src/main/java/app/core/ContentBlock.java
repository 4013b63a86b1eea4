package app.core;

/** A composable block of content passed to another composable (a slot). */
public interface ContentBlock {
    void render(GroupComposer composer, int changed);
}
