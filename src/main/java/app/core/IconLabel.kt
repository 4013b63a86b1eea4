package app.core

import android.graphics.drawable.Drawable

/** A permission group's icon and label, in that order ([PermissionGroupDetails] with the icon first). */
class IconLabel(icon: Drawable?, label: CharSequence?) : PermissionGroupDetails(label, icon)
