/*
 * Immutable "COMM" frame holding a language, a description and a comment text, with value-based
 * equality and hashing over all three.
 */
package app.core;

import java.util.Objects;

public final class CommentFrame extends Frame {
    public final String language;
    public final String description;
    public final String text;

    public CommentFrame(String language, String description, String text) {
        super("COMM");
        this.language = language;
        this.description = description;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance never equals a CommentFrame;
        // language and description are dereferenced directly and must be non-null, while text may
        // be null.
        if (obj != null && CommentFrame.class == obj.getClass()) {
            CommentFrame commentFrame = (CommentFrame) obj;
            if (this.description.equals(commentFrame.description) && this.language.equals(commentFrame.language) && Objects.equals(this.text, commentFrame.text)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int iCombine = HashCombiner.combine(HashCombiner.combine(527, this.language, 31), this.description, 31);
        String str = this.text;
        // A null text adds 0, which matches equals treating two null texts as equal.
        return iCombine + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return this.id + ": language=" + this.language + ", description=" + this.description + ", text=" + this.text;
    }
}
