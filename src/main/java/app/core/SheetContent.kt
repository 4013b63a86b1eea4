package app.core

/** What a sheet shows: its rows and the section headings among them. */
class SheetContent(val items: List<Any>, val headers: List<Any>)
