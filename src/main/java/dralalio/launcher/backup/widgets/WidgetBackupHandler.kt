package dralalio.launcher.backup.widgets

import app.core.WidgetBackupStore

/** Restores widgets from backups ([widgetStore]). */
class WidgetBackupHandler(@JvmField val widgetStore: WidgetBackupStore)
