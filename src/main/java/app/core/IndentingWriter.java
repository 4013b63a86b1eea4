/*
 * Token writer that puts items on separate lines indented by depth; indent sets the inherited
 * writingFirst flag so the next item skips its line break.
 */
package app.core;

public final class IndentingWriter extends TokenWriter {
    public int indentLevel;
    public final WriterOptions options;

    public IndentingWriter(TextSink output, WriterOptions options) {
        super(output);
        this.options = options;
    }

    @Override
    public final void indent() {
        writingFirst = true;
        indentLevel++;
    }

    @Override
    public final void unindent() {
        indentLevel--;
    }

    @Override
    public final void nextItemIfNotFirst() {
        if (writingFirst) {
            writingFirst = false;
        } else {
            nextItem();
        }
    }

    @Override
    public final void space() {
        writeChar(' ');
    }

    @Override
    public final void nextItem() {
        writingFirst = false;
        write("\n");
        // With level 2 and a two-space indentText this writes a newline plus four spaces; a level
        // at or below zero adds none.
        int indentLevel = this.indentLevel;
        for (int indent = 0; indent < indentLevel; indent++) {
            write(options.config.indentText);
        }
    }
}
