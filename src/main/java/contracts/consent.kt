package contracts

import app.ui.base.ActivityOptions

/** A screen whose activity options are built once, from its intent, on first use (LoungeWebViewActivity). */
interface consent {
    val defaultFlags: ActivityOptions
}
