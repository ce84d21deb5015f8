package app.welnelin

/**
 * Told what the user does with a feature-discovery overlay (HighlightOverlayView): it hides, its
 * primary action is taken, it is dismissed or confirmed from its buttons, or a press inside its
 * see-through section dismisses it.
 */
interface WelneLinListener {
    fun onHide()

    fun onPrimaryClick()

    fun dismiss()

    fun onDismissed()

    fun onConfirmed()
}
