package dralalio.launcher.screen

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.button.MaterialButton

/** The extended floating action button of the launcher's screens: a button with an icon and a label. */
class CustomExtendedFab @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MaterialButton(context, attrs)
