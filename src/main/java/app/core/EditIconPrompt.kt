package app.core

/** The hint that explains how to change an app's icon or name; [appInfo] is the app it is about. */
class EditIconPrompt(val appInfo: ListItem)
