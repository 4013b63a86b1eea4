package app.core

/** The class a callback-to-future completer is tagged with until it gets a readable label. */
class AdapterTag
