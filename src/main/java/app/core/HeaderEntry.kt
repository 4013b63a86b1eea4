package app.core

/**
 * The heading of a section of a drawer page's list: the section, and the index of the first row
 * it heads, or -1 when it heads no row of the list.
 */
class HeaderEntry(val section: SectionItem, val row: Int)
