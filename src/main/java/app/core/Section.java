package app.core;

/**
 * One entry of the alphabet scrollbar: its header and the list position of its first row, or -1
 * when the section has no row in the list.
 */
public final class Section {
    public final SectionHeader header;
    public final int position;

    public Section(SectionHeader header, int position) {
        this.header = header;
        this.position = position;
    }
}
