package app.core

/** Marks a filter that decides ([FilterDecision]) whether a font request is served for the current profile. */
interface FontPredicateFilter
