/*
 * Immutable annotation wrapping one string. Equality and hash both follow that string, so equal
 * strings give interchangeable annotations.
 */
package app.core;

public final class VerbatimTtsAnnotation implements TextAnnotation {
    public final String verbatim;

    public VerbatimTtsAnnotation(String verbatim) {
        this.verbatim = verbatim;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VerbatimTtsAnnotation)) {
            return false;
        }
        VerbatimTtsAnnotation verbatimTtsAnnotation = (VerbatimTtsAnnotation) obj;
        String str = verbatimTtsAnnotation.verbatim;
        return this.verbatim.equals(str);
    }

    @Override
    public final int hashCode() {
        return this.verbatim.hashCode();
    }

    @Override
    public final String toString() {
        // Passes the prefix, the string and a closing parenthesis to the helper to produce the
        // text form.
        return StringBuilderUtil.finish(new StringBuilder("VerbatimTtsAnnotation(verbatim="), this.verbatim, ')');
    }
}
