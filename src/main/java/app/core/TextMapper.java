package app.core;

import dralalio.launcher.icon.anycon_voting.AppVoteRecord;

/** Turns items into the text a list of them shows, built as {@code new TextMapper(kind)}. Kind 19: a vote, by its app's name. */
public final class TextMapper implements Action {
    public final int kind;

    public TextMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object item) {
        if (kind != 19) {
            throw new IllegalStateException("No text mapper " + kind);
        }
        return ((AppVoteRecord) item).label;
    }
}
