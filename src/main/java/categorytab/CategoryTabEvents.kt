package categorytab

import app.categorytab.ExtendedListener

/** Clears the category tab's pending one-off action. */
object ClearEvent : ExtendedListener

/** Asks the category tab's screen to restore its scroll position. */
object RestoreScrollEvent : ExtendedListener
