package app.core

import dralalio.launcher.purchase.ui.PurchaseProActivity

/** A highlight panel of the Pro purchase screen, as its links' callbacks receive it. */
abstract class HighlightArgs(activity: PurchaseProActivity, callbacks: HighlightHost, layoutRes: Int) :
    PurchaseHighlightView(activity, callbacks, layoutRes)
