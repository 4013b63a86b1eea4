package app.core;

/**
 * The block a {@link WrappedContent} shows through its host: the content it was given last,
 * drawn when it is a content block itself.
 */
public final class WrappedContentBlock implements ContentBlock {
    public final WrappedContent wrapped;
    public final OwnerInfo owners;
    public final Object content;

    public WrappedContentBlock(WrappedContent wrapped, OwnerInfo owners, Object content) {
        this.wrapped = wrapped;
        this.owners = owners;
        this.content = content;
    }

    @Override
    public void render(GroupComposer composer, int changed) {
        if (content instanceof ContentBlock) {
            ((ContentBlock) content).render(composer, changed);
        }
    }
}
