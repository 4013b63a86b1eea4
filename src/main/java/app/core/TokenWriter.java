package app.core;

/**
 * Writes the layout of JSON text, items and indentation, to a {@link TextSink}
 * (kotlinx.serialization's internal Composer). This plain writer puts everything on one line;
 * {@link IndentingWriter} pretty-prints.
 */
public class TokenWriter {
    public final TextSink output;
    /** True until the first item of the current object or array has been written. */
    public boolean writingFirst = true;

    public TokenWriter(TextSink output) {
        this.output = output;
    }

    public void indent() {
        writingFirst = true;
    }

    public void unindent() {
    }

    public void nextItem() {
        writingFirst = false;
    }

    public void nextItemIfNotFirst() {
        writingFirst = false;
    }

    public void space() {
    }

    public final void writeChar(char c) {
        output.writeChar(c);
    }

    public final void write(String text) {
        output.write(text);
    }
}
