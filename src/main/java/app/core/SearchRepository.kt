package app.core

/** The launcher's search: what the search screen queries for typed text. */
interface SearchRepository
